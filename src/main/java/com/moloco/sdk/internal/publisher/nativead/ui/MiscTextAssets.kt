/*
 * Defines the fixed text styles for native ad labels. Each composable forwards to NativeAdText
 * with a preset color, weight and size, so callers supply only a modifier, the text and an
 * optional click handler.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.moloco.sdk.R

/**
 * Shared gray for sponsor text and titles; SponsorLabel uses its own lighter gray instead.
 */
private val TitleColor = Color(0xFF505050)

/**
 * Bold weight used by both title styles.
 */
private val TitleFontWeight = FontWeight.W700

private val SponsorTextWeight = FontWeight.W400

/**
 * Shows the localized sponsored string in light gray at 8 sp and passes no onClick handler.
 */
@Composable
internal fun SponsorLabel(modifier: Modifier = Modifier) {
    NativeAdText(
        modifier = modifier,
        text = stringResource(R.string.moloco_sponsored),
        color = Color(0xFF969696),
        fontWeight = SponsorTextWeight,
        fontSize = 8.sp,
    )
}

/**
 * Regular-weight sponsor text at 10 sp; onClick, when given, is forwarded to NativeAdText.
 */
@Composable
internal fun SponsorTextMedium(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = TitleColor,
        fontWeight = SponsorTextWeight,
        fontSize = 10.sp,
        onClick = onClick,
    )
}

/**
 * Same as SponsorTextMedium but at 12 sp.
 */
@Composable
internal fun SponsorTextSmall(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    NativeAdText(
        modifier = modifier,
        text = text,
        color = TitleColor,
        fontWeight = SponsorTextWeight,
        fontSize = 12.sp,
        onClick = onClick,
    )
}

/**
 * Bold title at 12 sp.
 */
@Composable
internal fun TitleMedium(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    NativeAdText(modifier = modifier, text = text, color = TitleColor, fontWeight = TitleFontWeight, fontSize = 12.sp, onClick = onClick)
}

/**
 * Bold title at 15 sp, which is larger than TitleMedium.
 */
@Composable
internal fun TitleSmall(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    NativeAdText(modifier = modifier, text = text, color = TitleColor, fontWeight = TitleFontWeight, fontSize = 15.sp, onClick = onClick)
}
