/*
 * Renders all native ad text in one bundled font with shared defaults: a single line, ellipsis on
 * overflow and zero letter spacing.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.moloco.sdk.R

/**
 * Built once at file level so every NativeAdText call reuses the same family.
 */
private val NativeAdTextFont = FontFamily(
    Font(R.font.inter_regular),
)

/**
 * Unspecified color and size and a null weight leave those values to Text's own defaults.
 */
@Composable
internal fun NativeAdText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    // With maxLines at 1 and Ellipsis overflow, long text is cut to one line ending in an
    // ellipsis.
    Text(
        text = text,
        modifier = modifier.clickable(onClick),
        color = color,
        fontSize = fontSize,
        fontFamily = NativeAdTextFont,
        fontWeight = fontWeight,
        letterSpacing = 0.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}
