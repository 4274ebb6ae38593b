/*
 * Wraps one native ad for a mediation adapter. load passes bid JSON to an AdLoad helper, which
 * calls recreateXenossNativeAd to release any previous ad and build a fresh NativeAd with its own
 * coroutine scope, event data and show-listener tracker. Asset getters read the current ad's
 * prepared assets and return null while no ad exists. Clicks and impressions reported by the
 * mediation layer go to the ad first, then to the interaction listener and the tracker. The video
 * view is built on first access and cached until the ad is released.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity
import android.view.View

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.ortb.model.SdkEvents
import com.moloco.sdk.internal.publisher.AdLoad
import com.moloco.sdk.internal.publisher.BUrlData
import com.moloco.sdk.internal.publisher.BannerAdShowListenerTracker
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.provideCTAText
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.provideDescription
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.provideIcon
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.provideMainImage
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.provideRating
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.provideSponsored
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.provideTitle
import com.moloco.sdk.internal.services.AnalyticsApplicationLifecycleTracker
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad as XenossAdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Implementation of a native ad intended for Mediation purposes. */
@Suppress("detekt:LongParameterList")
internal class NativeAdForMediationImpl(
    private val activity: android.app.Activity,
    private val appLifecycleTrackerService: AnalyticsApplicationLifecycleTracker,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val audioService: AudioService,
    private val placementName: String,
    private val externalLinkHandler: ExternalLinkHandler,
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
) : NativeAdForMediation {
    /**
     * Rebuilt for each bid and null before the first ad and after destroyAd, so click and show
     * callbacks are silently skipped then.
     */
    private var adShowListenerTracker: BannerAdShowListener? = null
    private var nativeAd: NativeAd? = null
    /**
     * Owned by the current NativeAd only; replaced on every recreate and cancelled in destroyAd,
     * unlike adLoadScope.
     */
    private var nativeAdScope: CoroutineScope? = null
    /**
     * Read lazily by the tracker through a lambda, so the tracker always sees the current value,
     * including null after destroyAd.
     */
    private var sdkEvents: SdkEvents? = null
    private var bUrlData: BUrlData? = null

    /**
     * Lives for the whole instance and is cancelled only by destroy.
     */
    private val adLoadScope = MainScope()
    private var vastAdController: AdController? = null
    /**
     * Cached video container; set by the video getter and cleared by destroyVideo.
     */
    private var _video: VideoContainer? = null

    override var interactionListener: NativeAdForMediation.InteractionListener? = null

    /**
     * The method reference means each bid handed back by the loader replaces the current ad.
     */
    private val adLoader = AdLoad(
        scope = adLoadScope,
        placementName = placementName,
        recreateAdd = ::recreateXenossNativeAd
    )

    /**
     * A null asset id is passed to the ad as a click on the ad as a whole.
     */
    override fun handleGeneralAdClick() = handleAssetClick(assetId = null)

    // Main image asset id.
    override fun handleMainImageClick() = handleAssetClick(assetId = 1)

    // Icon asset id.
    override fun handleIconClick() = handleAssetClick(assetId = 0)

    /**
     * The listener and tracker are notified only when the ad reports the click as handled; with no
     * ad loaded the call does nothing.
     */
    private fun handleAssetClick(assetId: Int?) {
        if (nativeAd?.handleAssetClick(assetId) == true) {
            interactionListener?.onGeneralClickHandled()
            adShowListenerTracker?.onAdClicked(
                adInfo = createAdInfo(placementName)
            )
        }
    }

    /**
     * The interaction listener is told even when no ad is loaded, while the tracker, null in that
     * case, is skipped.
     */
    override fun handleImpression() {
        nativeAd?.trackImpression()
        interactionListener?.onImpressionHandled()
        adShowListenerTracker?.onAdShowSuccess(
            adInfo = createAdInfo(placementName)
        )
    }

    /**
     * Clearing the interaction listener last keeps it reachable while destroyAd runs.
     */
    override fun destroy() {
        adLoadScope.cancel()
        destroyAd()
        interactionListener = null
    }

    /**
     * The video is released before the ad scope is cancelled, and every per-bid field is nulled so
     * getters return null afterwards.
     */
    private fun destroyAd() {
        destroyVideo()
        nativeAdScope?.cancel()
        nativeAdScope = null
        nativeAd = null
        adShowListenerTracker = null
        sdkEvents = null
        bUrlData = null
    }

    /**
     * Both container and controller are cleared so the next video access builds a fresh pair.
     */
    private fun destroyVideo() {
        _video?.destroyUnderlyingVideoComposeView()
        _video = null
        vastAdController?.destroy()
        vastAdController = null
    }

    override val title: String?
        get() = nativeAd?.preparedAssets?.provideTitle {}?.text

    override val description: String?
        get() = nativeAd?.preparedAssets?.provideDescription {}?.text

    override val callToActionText: String?
        get() = nativeAd?.preparedAssets?.provideCTAText {}?.text

    override val iconUri: String?
        get() = nativeAd?.preparedAssets?.provideIcon {}?.uri

    override val mainImageUri: String?
        get() = nativeAd?.preparedAssets?.provideMainImage {}?.uri

    override val sponsorText: String?
        get() = nativeAd?.preparedAssets?.provideSponsored {}?.text

    /**
     * A zero maximum maps to 0 so the division below is never by zero.
     */
    override val rating: Float?
        get() = nativeAd?.preparedAssets?.provideRating {}
            ?.let { if (it.outOf == 0) 0f else it.stars.toFloat() / it.outOf }

    /**
     * A cached container is returned directly; otherwise the video under key 3 is looked up, and
     * if it is absent nothing is cached, so a later call tries again.
     */
    override val video: View?
        get() = _video ?: nativeAd?.let { ad ->
            // Video asset id.
            ad.preparedAssets?.videos?.get(3)?.let { vastTagAsset ->
                val controller = AdController(
                    vastTagAsset.vastAd,
                    externalLinkHandler,
                    activity,
                    customUserEventBuilderService,
                    audioService.isMediaVolumeOnMute(),
                    false,
                    0,
                    false,
                    false,
                    0
                )
                // Kept so destroyVideo can release the controller along with its view.
                vastAdController = controller
                // Shown as soon as it is created, before the host attaches the view.
                controller.show()
                _video = VideoContainer(
                    context = activity,
                    viewable = controller,
                    onClick = { handleVideoViewClick() }
                )
                _video
            }
        }

    /**
     * Video clicks use asset id 3, the same key the video getter reads.
     */
    private fun handleVideoViewClick() = handleAssetClick(assetId = 3)

    /**
     * destroyAd runs first so the previous ad's scope, video and tracker do not outlive it; the
     * price is captured once for auction-price macro substitution in the ad's URLs.
     */
    private fun recreateXenossNativeAd(bid: Bid): XenossAdLoad {
        destroyAd()
        val scope = MainScope()
        nativeAdScope = scope
        val price = bid.price
        val ad = NativeAd(
            context = activity,
            adm = bid.adm,
            scope = scope,
            externalLinkHandler = externalLinkHandler,
            substituteAuctionPriceMacros = { url -> substituteAuctionPrice(url, price) },
        )
        nativeAd = ad
        sdkEvents = bid.ext?.sdkEvents
        // Billing data exists only when the bid carries a burl, paired with that bid's price.
        bUrlData = bid.burl?.let { BUrlData(it, bid.price) }
        // No publisher listener is passed, so show and click callbacks only feed this tracker's
        // own event reporting.
        adShowListenerTracker = BannerAdShowListenerTracker(
            adShowListener = null,
            appLifecycleTrackerService = appLifecycleTrackerService,
            customUserEventBuilderService = customUserEventBuilderService,
            sdkEvents = { sdkEvents },
            bUrlData = { bUrlData }
        )
        return ad
    }

    /**
     * Loading and the loaded state are both delegated to adLoader, which calls
     * recreateXenossNativeAd for each bid.
     */
    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) =
        adLoader.load(bidResponseJson, listener)

    override val isLoaded: Boolean
        get() = adLoader.isLoaded
}
