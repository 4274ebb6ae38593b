/*
 * Builds a medium-sized native ad layout in Compose by placing a header row, caller-supplied
 * content and a call-to-action button inside a NativeContainer. The container is told whether the
 * ad is sponsored, based on whether sponsor text exists. It hands back a flag saying whether an ad
 * attribute container is shown, and the header's top padding depends on that flag. Header, content
 * and CTA stack vertically in the container's column scope, always in that order. A preview
 * renders the template on a yellow surface with sample data and a blue placeholder.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.moloco.sdk.internal.publisher.nativead.ui.CTAMedium
import com.moloco.sdk.internal.publisher.nativead.ui.IconImageMedium
import com.moloco.sdk.internal.publisher.nativead.ui.RatingMedium
import com.moloco.sdk.internal.publisher.nativead.ui.SponsorTextMedium
import com.moloco.sdk.internal.publisher.nativead.ui.TitleMedium

/**
 * Start and end inset for the header row; being internal, other files in the module can reuse the
 * same value.
 */
internal val NativeMediumContentHorizontalPadding = 19.dp

/**
 * The content lambda runs with a ColumnScope receiver, so it can use column-only modifiers such as
 * weight to claim height between the header and the CTA.
 */
@Composable
fun NativeMedium(
    modifier: Modifier = Modifier,
    data: NativeTemplateBaseData,
    content: @Composable ColumnScope.() -> Unit,
) {
    // isSponsored is true only when data.sponsored is non-null, so the same null check also
    // decides whether SponsorTextMedium appears below.
    NativeContainer(
        modifier = modifier,
        isSponsored = (data.sponsored != null),
        privacyOnClick = data.privacyOnClick,
        mainLinkOnClick = data.mainLinkOnClick,
    ) { isAdAttributeContainerPresent ->

        Row(
            // Top padding only when there is no ad attribute container above.
            modifier = Modifier.padding(
                start = NativeMediumContentHorizontalPadding,
                end = NativeMediumContentHorizontalPadding,
                top = if (isAdAttributeContainerPresent) 0.dp else 16.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon sits left of the text column; the preview passes a null uri, so IconImageMedium
            // is handed a nullable image.
            IconImageMedium(
                iconImage = data.icon.uri,
                onClick = data.icon.onClick,
            )

            // The 8.dp start padding keeps the text column apart from the icon.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleMedium(
                    text = data.title.text,
                    onClick = data.title.onClick,
                )

                // With no sponsor text this line is skipped entirely, and the title is followed
                // directly by the rating, if any.
                data.sponsored?.let {
                    SponsorTextMedium(
                        text = it.text,
                        onClick = it.onClick,
                    )
                }

                // A null rating drops the stars row, so the column can shrink to just the title.
                data.rating?.let {
                    RatingMedium(
                        star = it.stars,
                        outOf = it.outOf,
                        onClick = it.onClick,
                    )
                }
            }
        }

        // Caller content goes between the header and the CTA, so media placed here appears above
        // the button.
        content()

        // The CTA is never optional and always comes last in the container.
        CTAMedium(
            cta = data.cta.text,
            onClick = data.cta.onClick,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun NativeMediumPreview() {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.Yellow) {
            // SpaceBetween spreads the column's children to both ends of the full-size surface.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                NativeMedium(
                    data = NativeTemplateBaseData(
                        title = NativeTemplateBaseData.TextField(
                            text = "Example App",
                            onClick = {},
                        ),
                        sponsored = NativeTemplateBaseData.TextField(
                            text = "w3064m6q95ipx600",
                            onClick = {},
                        ),
                        icon = NativeTemplateBaseData.Image(
                            uri = null,
                            onClick = {},
                        ),
                        rating = NativeTemplateBaseData.Rating(
                            stars = 4.8f,
                            outOf = 5,
                            onClick = {},
                        ),
                        cta = NativeTemplateBaseData.CTA(
                            text = "Install App",
                            onClick = {},
                        ),
                        privacyOnClick = {},
                        mainLinkOnClick = {},
                    ),
                ) {
                    // weight(1f) gives this box all the height left over after the header and CTA
                    // are measured.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(Color.Blue),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = "Native Medium Video Preview")
                    }
                }
            }
        }
    }
}
