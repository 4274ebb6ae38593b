/*
 * Holds one cached composable lambda that draws a NativeSmall ad at a fixed 320 by 100 dp size
 * from fixed sample data. The lambda comes from composableLambdaInstance with tracking off, then
 * is cast to a plain function of a Composer and an Int so it can be invoked directly.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As an object, this is initialised once on first access, so lambda_1 is built a single time and
 * shared by every caller.
 */
internal object `ComposableSingletons$NativeSmallKt` {
    // Sample NativeSmall ad rendered with placeholder content and no-op click handlers.
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -680307132, /* tracked = */ false,
        @Composable {
            // All onClick handlers and exposureTracking are empty, so clicks and exposure fire
            // nothing; the rating of 4 stays below its maximum of 5.
            NativeSmall(
                Modifier.size(320.dp, 100.dp),
                NativeTemplateBaseData(
                    title = NativeTemplateBaseData.TextField(
                        text = "Bubble Pop! Puzzle Game Legend",
                        onClick = {}
                    ),
                    subtitle = NativeTemplateBaseData.TextField(
                        text = "Pixelgrove",
                        onClick = {}
                    ),
                    mediaContent = NativeTemplateBaseData.Image(
                        imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                        onClick = {}
                    ),
                    rating = NativeTemplateBaseData.Rating(
                        rating = 4,
                        maxRating = 5,
                        onClick = {}
                    ),
                    callToAction = NativeTemplateBaseData.CTA(
                        text = "Download Now",
                        onClick = {}
                    ),
                    rootContainerOnClick = {},
                    exposureTracking = {}
                )
            )
        }
    ) as Function2<Composer, Int, Unit>
}
