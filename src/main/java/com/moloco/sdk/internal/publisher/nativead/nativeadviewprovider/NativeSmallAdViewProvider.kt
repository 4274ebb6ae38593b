/*
 * Builds a small native ad view from the title, icon and CTA text, plus the sponsored and rating
 * assets, with no video playback. When a required asset is missing it returns null. Otherwise it
 * wraps the NativeSmall template in a Compose view wrapper. The provider keeps no state between
 * calls, so destroy has nothing to release.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmall
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeTemplateBaseData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

internal class NativeSmallAdViewProvider() : NativeAdViewProvider {
    override fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: PreparedNativeAssets,
        onAssetClick: (clickId: Int?) -> Unit,
        onVastCompletionStatus: (completed: Boolean) -> Unit,
        privacyButtonRequired: Boolean,
        onPrivacyClick: () -> Unit,
        onError: (sdkException: Int) -> Unit,
    ): View? {
        // Any missing required asset aborts with null before click handlers are built or a view is
        // created.
        val title = assets.provideTitle(onAssetClick) ?: return null
        val icon = assets.provideIcon(onAssetClick) ?: return null
        val cta = assets.provideCTAText(onAssetClick) ?: return null

        // Unlike the three assets above, these results are not checked and go to the template
        // unchanged.
        val sponsored = assets.provideSponsored(onAssetClick)
        val rating = assets.provideRating(onAssetClick)
        // The handlers are built once per call, outside the content lambda, so running that lambda
        // again reuses the same instances.
        val privacyOnClick = createPrivacyOnClick(privacyButtonRequired, onPrivacyClick)
        val mainLinkOnClick = createContainerOnClick(onAssetClick)

        return NativeAdComposeViewWrapper(activity) {
            NativeSmall(
                it,
                NativeTemplateBaseData(
                    title = title,
                    sponsored = sponsored,
                    iconUrl = icon,
                    rating = rating,
                    ctaText = cta,
                    privacyOnClick = privacyOnClick,
                    mainLinkOnClick = mainLinkOnClick,
                ),
            )
        }
    }

    /**
     * No controller or scope is held here. The method exists so that callers can tear down every
     * NativeAdViewProvider the same way.
     */
    override fun destroy() {
        // Do nothing
    }
}
