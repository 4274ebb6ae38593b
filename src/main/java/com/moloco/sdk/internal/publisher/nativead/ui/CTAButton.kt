/*
 * Draws a native ad's call-to-action as a filled Material button in two sizes. CTASmall sets a 94
 * by 30 dp button with 3 dp rounded corners. CTAMedium sets a full-width, 33 dp high button with
 * square corners. Both pass their modifier, shape and font size, along with the text and click
 * handler, to the private CTA. CTA renders one line of semibold white text on molocoBlue.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.moloco.sdk.internal.molocoBlue

private val CTASmallShape = RoundedCornerShape(3.dp)
private val CTASmallFontSize = 10.sp

private val CTAMediumShape = RectangleShape
private val CTAMediumFontSize = 12.sp

/**
 * Sets only horizontal insets of 10 dp; vertical padding is zero, so the fixed button heights are
 * left entirely to the text.
 */
private val PaddingValues = PaddingValues(horizontal = 10.dp)

@Composable
internal fun CTASmall(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) = CTA(
    modifier = modifier.size(94.dp, 30.dp),
    shape = CTASmallShape,
    fontSize = CTASmallFontSize,
    text = text,
    onClick = onClick,
)

/**
 * The only public variant; it stretches to its parent's width instead of taking a fixed width.
 */
@Composable
public fun CTAMedium(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) = CTA(
    modifier = modifier
        .fillMaxWidth()
        .height(33.dp),
    shape = CTAMediumShape,
    fontSize = CTAMediumFontSize,
    text = text,
    onClick = onClick,
)

@Composable
private fun CTA(
    modifier: Modifier = Modifier,
    shape: Shape,
    fontSize: TextUnit,
    text: String,
    onClick: () -> Unit,
) {
    // Text button colors with an explicit background give a filled look, while the disabled colors
    // stay at their library defaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = molocoBlue,
            contentColor = Color.White,
        ),
        shape = shape,
        contentPadding = PaddingValues,
    ) {
        // One line keeps the label inside the 30 or 33 dp height set by the callers.
        NativeAdText(
            text = text,
            maxLines = 1,
            fontWeight = FontWeight.W600,
            fontSize = fontSize,
            textAlign = null,
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 480)
@Composable
private fun CTAPreview() {
    MaterialTheme {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            CTASmall(text = "Install") {}
            CTAMedium(text = "Install") {}
        }
    }
}
