package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

/**
 * A class that allows overriding the default behavior of the Video and Companion Containers in Vast ad rendering.
 *
 * This class provides callbacks to allow the client to modify the default actions triggered when clicking on specific
 * elements within the Video and Companion Containers.
 *
 * @property overrideLinearOnClick A callback function to override the default behavior of the Linear (Video) container on click.
 * @property overrideCompanionOnClick A callback function to override the default behavior of the Companion container on click.
 */
internal class OverrideVastContainerOnClick(
    val overrideLinearOnClick: (() -> Unit)? = null,
    val overrideCompanionOnClick: (() -> Unit)? = null,
)
