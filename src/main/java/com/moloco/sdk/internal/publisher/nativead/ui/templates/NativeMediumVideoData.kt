/*
 * Adds a video holder to the base native template fields and forwards every other field unchanged
 * to NativeTemplateBaseData, so instances can be passed wherever base data is expected.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

public class NativeMediumVideoData(
    public val video: Video,
    title: NativeTemplateBaseData.TextField,
    sponsored: NativeTemplateBaseData.TextField?,
    icon: NativeTemplateBaseData.Image,
    rating: NativeTemplateBaseData.Rating?,
    cta: NativeTemplateBaseData.CTA,
    privacyOnClick: (() -> Unit)?,
    mainLinkOnClick: (() -> Unit)?,
): NativeTemplateBaseData(
    title = title,
    sponsored = sponsored,
    icon = icon,
    rating = rating,
    cta = cta,
    privacyOnClick = privacyOnClick,
    mainLinkOnClick = mainLinkOnClick,
) {
    /**
     * Pairs the VAST ad view model with an optional click handler.
     */
    public class Video(
        public val vastAdViewModel: AdViewModel,
        public val onClick: (() -> Unit)?,
    )
}
