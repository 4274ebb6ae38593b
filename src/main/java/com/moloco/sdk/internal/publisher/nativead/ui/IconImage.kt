/*
 * Draws an ad icon from an image URI at one of two fixed square sizes with rounded corners. Both
 * public composables fix the size and pick a corner shape, then pass everything to the private
 * IconImage, which builds the clipped, optionally clickable AsyncImage.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import m.a as AsyncImage

/**
 * 7 dp corner radius, used by the 64 dp icon.
 */
private val RoundedCornerShapeSmall = RoundedCornerShape(size = 7.dp)

/**
 * 5 dp corner radius, used by the 42 dp icon.
 */
private val RoundedCornerShapeMedium = RoundedCornerShape(size = 5.dp)

/**
 * Icon ad image for 42x42 size.
 */
@Composable
fun IconImageMedium(modifier: Modifier = Modifier, imageUri: String, onClick: (() -> Unit)? = null) {
    // The 42 dp size is chained after the caller's modifier rather than replacing it.
    IconImage(
        modifier.size(42.dp),
        imageUri,
        RoundedCornerShapeMedium,
        onClick,
    )
}

/**
 * Icon ad image for 64x64 size.
 */
@Composable
fun IconImageSmall(modifier: Modifier = Modifier, imageUri: String, onClick: (() -> Unit)? = null) {
    IconImage(
        modifier.size(64.dp),
        imageUri,
        RoundedCornerShapeSmall,
        onClick,
    )
}

@Composable
private fun IconImage(
    modifier: Modifier = Modifier,
    imageUri: String,
    roundedCornerShape: RoundedCornerShape,
    onClick: (() -> Unit)? = null,
) {
    // ContentScale.Crop scales the image uniformly to fill the square and cuts off whatever
    // overflows, so non-square images lose their edges.
    AsyncImage(
        imageUri,
        contentDescription = "ad icon",
        modifier = modifier
            .clip(roundedCornerShape)
            .clickable(onClick),
        contentScale = ContentScale.Crop,
    )
}

@Preview
@Composable
private fun IconImagePreview() {
    MaterialTheme {
    }
}
