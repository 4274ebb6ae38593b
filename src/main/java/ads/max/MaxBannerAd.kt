/*
 * The MAX banner ad MaxAdsSdk.createBannerAd builds for an activity. load makes a MAX ad view for
 * the unit (a repeat load destroys the last one) and loads it with auto refresh paused; show lays
 * the view out through BannerShowAction (mode 0) and hide pauses it and takes it off screen; destroy
 * drops the view and its container. The activity's orientation changes go through
 * BannerOrientationAction. MAX's view callbacks reach the base's notify methods as MaxAdInfo tagged
 * AdType.Banner.
 */
package ads.max

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import ads.banner2.BannerAd
import ads.banner2.BannerShowRequest
import app.ads3.AdConfig
import app.ads3.LoadFailedInfo
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/**
 * Serves as its own MAX view listener and revenue listener, so every callback of the current view
 * lands in the overrides below; load registers this object on each new view, and dropView clears
 * both listeners before destroying it.
 */
class MaxBannerAd(
    val activity: Activity,
    val adConfig: AdConfig
) : BannerAd(adConfig.engineId, adConfig.adUnitId, AdPlatform.MAX), MaxAdViewAdListener, MaxAdRevenueListener {
    /** The id of the container BannerShowAction lays the view out in. */
    val viewId = View.generateViewId()
    /**
     * The orientation the activity had when this ad was built, read once from its configuration.
     */
    var orientation = activity.resources.configuration.orientation
    var bannerView: MaxAdView? = null
    var config: BannerShowRequest? = null
    var uid2Token: String? = null

    override var isLoaded = false
    /**
     * True only while a view exists, is VISIBLE and is attached to a parent. hide sets GONE, so it
     * reads false after hide even though the view stays attached; after dropView it reads false
     * because the view is null.
     */
    override val isShowing: Boolean
        get() = bannerView?.let { it.visibility == View.VISIBLE && it.parent != null } == true
    override var isDestroyed = false

    /**
     * Configuration changes are forwarded only while a view exists, so before the first load or
     * after dropView they are ignored. The callbacks are registered in init and unregistered only
     * in destroy.
     */
    private val orientationCallbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            if (bannerView != null) BannerOrientationAction(this@MaxBannerAd, newConfig.orientation).invoke()
        }

        @Deprecated("ComponentCallbacks")
        override fun onLowMemory() = Unit
    }

    init {
        activity.registerComponentCallbacks(orientationCallbacks)
    }

    override fun load(): Boolean {
        return try {
            // A repeat load destroys the old view and its container and also clears config. A
            // later show(null) then falls back to the default request instead of the last one.
            if (bannerView != null) {
                warnDuplicateLoad("load")
                dropView()
            }
            // Stays false until the new view's onAdLoaded, so isLoaded never reports a view that
            // was replaced.
            isLoaded = false
            bannerView = MaxAdView(adUnitId, activity).also {
                it.setListener(this)
                it.setRevenueListener(this)
                // The extra parameter makes MAX pause refresh at once, so the view does not
                // refresh before show starts it.
                it.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                it.stopAutoRefresh()
                it.loadAd()
            }
            // True only means the request started; the outcome arrives through onAdLoaded or
            // onAdLoadFailed.
            true
        } catch (e: Throwable) {
            logError("load MAX banner error", e)
            false
        }
    }

    override fun show(request: BannerShowRequest?): Boolean {
        return try {
            // The request passed in wins, then the saved config, then BannerShowRequest(null,
            // null, 0f); mode 0 selects BannerShowAction's MAX path.
            BannerShowAction(this, request ?: config ?: BannerShowRequest(null, null, 0f), 0).invoke() as Boolean
        } catch (e: Throwable) {
            logError("show MAX banner error", e)
            false
        }
    }

    /**
     * animDurationMs is not used. The view is hidden and its refresh paused but it stays attached,
     * so show can bring it back without a reload; with no view this returns false.
     */
    override fun hide(animDurationMs: Int): Boolean {
        val view = bannerView ?: return false
        view.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        view.stopAutoRefresh()
        view.visibility = View.GONE
        return true
    }

    override fun destroy(): Boolean {
        dropView()
        activity.unregisterComponentCallbacks(orientationCallbacks)
        isDestroyed = true
        return true
    }

    /**
     * Listeners are cleared before destroy so no late callback reaches this ad. Both the view and
     * the container with viewId are then detached from their parents.
     */
    private fun dropView() {
        bannerView?.let {
            it.setListener(null)
            it.setRevenueListener(null)
            it.destroy()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        bannerView = null
        activity.findViewById<ViewGroup>(viewId)?.let { (it.parent as? ViewGroup)?.removeView(it) }
        config = null
    }

    override fun onAdLoaded(ad: MaxAd) {
        isLoaded = true
        notifyLoaded(MaxAdInfo(adConfig.engineId, AdType.Banner, ad))
    }

    /**
     * This adUnitId is the one MAX reports, and it shadows the property of the same name.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        notifyLoadFailed(LoadFailedInfo(adConfig.engineId, adPlatform, AdType.Banner, adUnitId, MaxErrorInfo(error)))
    }

    override fun onAdClicked(ad: MaxAd) {
        notifyClicked(MaxAdInfo(adConfig.engineId, AdType.Banner, ad))
    }

    override fun onAdExpanded(ad: MaxAd) {
        notifyExpanded(MaxAdInfo(adConfig.engineId, AdType.Banner, ad))
    }

    override fun onAdCollapsed(ad: MaxAd) {
        notifyCollapsed(MaxAdInfo(adConfig.engineId, AdType.Banner, ad))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        notifyDisplayed(MaxAdInfo(adConfig.engineId, AdType.Banner, ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        notifyDisplayFailed(MaxAdInfo(adConfig.engineId, AdType.Banner, ad), MaxErrorInfo(error))
    }

    override fun onAdHidden(ad: MaxAd) {
        notifyHidden(MaxAdInfo(adConfig.engineId, AdType.Banner, ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        notifyRevenuePaid(MaxAdInfo(adConfig.engineId, AdType.Banner, ad))
    }
}
