/*
 * Wraps a NativeAdLoader and exposes its load state, prepared assets and parsed response, routing
 * clicks to the external link handler and tracking them through a lazily built NativeAdTracker.
 * Clicks and impressions only have an effect once the loader holds a parsed response; before that
 * they are no-ops or return false.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.app.Activity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import kotlin.time.Duration
import vn.q0_2
import yn.j0_2

/**
 * [NativeAd] Implementation.
 *
 * @param [activity] The [Activity] used to load this ad.
 * @param [adm] JSON string[String] containing the AdM response.
 */
internal class NativeAdImpl(
    activity: Activity,
    adm: String,
    scope: q0_2,
    private val externalLinkHandler: ExternalLinkHandler,
    private val impressionTrackingUrlTransformer: (String) -> String,
) : NativeAd {
    private val adLoader: NativeAdLoader = NativeAdLoader(
        activity = activity,
        adm = adm,
        scope = scope,
    )

    override val isLoaded: j0_2<Boolean> by adLoader::isLoaded

    public override fun load(timeout: Duration, listener: AdLoad.Listener?): Unit =
        adLoader.load(timeout = timeout, listener = listener)

    override val preparedAssets: PreparedNativeAssets? by adLoader::preparedNativeAssets

    /**
     * Stays false until the response is parsed, because the response is null before then.
     */
    override val privacyButtonRequired: Boolean
        get() = adLoader.nativeOrtbResponse?.privacyUrl != null

    public override fun handleAssetClick(assetId: Int?): Boolean {
        // The clicked asset's own link wins. A null id, an unknown or failed asset, or an asset
        // without a link falls back to the response-level link. If neither exists, the click is
        // reported as unhandled.
        val link = assetId?.let {
            adLoader.preparedNativeAssets?.allNonFailedAssets?.get(it)
        }?.originAsset?.link ?: adLoader.nativeOrtbResponse?.link ?: return false
        externalLinkHandler.invoke(url = link.url)
        getTracker()?.trackLink(link = link)
        return true
    }

    public override fun handlePrivacyClick() {
        adLoader.nativeOrtbResponse?.privacyUrl?.let { privacyUrl ->
            externalLinkHandler.invoke(url = privacyUrl)
        }
    }

    public override fun trackImpression() {
        getTracker()?.trackImpressions()
    }

    private var tracker: NativeAdTracker? = null

    /**
     * Built once, on the first call after the response exists. Earlier calls return null and leave
     * the field unset, so a later call retries.
     */
    private fun getTracker(): NativeAdTracker? = if (tracker != null) {
        tracker
    } else {
        val nativeOrtbResponse = adLoader.nativeOrtbResponse ?: return null
        tracker = NativeAdTracker(
            nativeOrtbResponse.impressionTrackerUrls,
            nativeOrtbResponse.eventTrackers,
            impressionTrackingUrlTransformer = impressionTrackingUrlTransformer,
        )
        tracker
    }
}
