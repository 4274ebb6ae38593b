/*
 * Composable lambdas for the medium native template. lambda1 adds NativeMediumColumnContent inside
 * a ColumnScope. lambda2 draws NativeMedium at 300 by 250 dp from fixed sample text, a 4 of 5
 * rating and a privacy icon image, and passes lambda1 as the content placed under the media.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Typed as a ColumnScope extension so it fits the colsUnderMedia parameter of NativeMedium; it
 * adds nothing around NativeMediumColumnContent.
 */
val lambda1: (@Composable (ColumnScope.() -> Unit)) = { NativeMediumColumnContent() }

// Preview sample for NativeMedium with placeholder ad content.
val lambda2: (@Composable (() -> Unit)) = {
    NativeMedium(
        modifier = Modifier
            .size(300.dp, 250.dp),
        data = NativeTemplateBaseData(
            title = NativeTemplateBaseData.TextField("Bubble Pop! Puzzle Game Legend") {},
            advertiserName = NativeTemplateBaseData.TextField("Sample Studio") {},
            privacyInformationIconData = NativeTemplateBaseData.Image(
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s"
            ) {},
            starRating = NativeTemplateBaseData.Rating(4, 5) {},
            call2Action = NativeTemplateBaseData.CTA("Download Now") {},
            close = {},
            onClick = {}
        ),
        colsUnderMedia = lambda1,
    )
}
