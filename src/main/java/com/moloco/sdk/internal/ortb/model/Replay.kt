package com.moloco.sdk.internal.ortb.model

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the Replay object.
 */
@Serializable
internal class Replay(
    /**
     * The space around the replay button.
     */
    @SerialName("padding") val padding: UInt,
    /**
     * The horizontal alignment of the replay button.
     */
    @SerialName("horizontal_alignment") val horizontalAlignment: HorizontalAlignment,
    /**
     * The vertical alignment of the replay button.
     */
    @SerialName("vertical_alignment") val verticalAlignment: VerticalAlignment,
    /**
     * Foreground (icon) color of the replay button.
     */
    @SerialName("foreground_color") @Serializable(with = ColorSerializer::class) val foregroundColor: Color,
    /**
     * The size of the replay button.
     */
    @SerialName("control_size") val controlSize: UInt? = null,
    /**
     * Background color of the replay button; null means no background.
     */
    @SerialName("background_color") @Serializable(with = ColorSerializer::class) val backgroundColor: Color? = null
)
