/*
 * The AdMob banner ad GuruAdMobAdsSdk.createBannerAd builds for an activity. load makes an AdMob ad
 * view for the unit (a repeat load destroys the last one) and loads it; show lays the view out
 * through BannerShowAction (its AdMob mode) and hide pauses the view and hides it through
 * DeferredAction (its banner kind); destroy drops the view and its container. The view's callbacks
 * reach the base's notify methods as AdMobAdInfo tagged AdType.Banner.
 */
package ads.admob

import ads.banner2.BannerAd
import ads.banner2.BannerShowRequest
import ads.max.BannerShowAction
import ads.max.DeferredAction
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads3.AdConfig
import app.ads3.LoadFailedInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

class AdMobBannerAd(
    val activity: Activity,
    val adConfig: AdConfig
) : BannerAd(adConfig.engineId, adConfig.adUnitId, AdPlatform.AdMob) {
    /** The id of the container BannerShowAction lays the view out in. */
    val viewId = View.generateViewId()
    var bannerView: AdView? = null
    var config: BannerShowRequest? = null

    override var isLoaded = false
    override val isShowing: Boolean
        get() = bannerView?.let { it.visibility == View.VISIBLE && it.parent != null } == true
    override var isDestroyed = false

    private val adListener = object : AdListener() {
        override fun onAdLoaded() {
            isLoaded = true
            notifyLoaded(info())
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            notifyLoadFailed(LoadFailedInfo(adConfig.engineId, adPlatform, AdType.Banner, adUnitId, AdMobErrorInfo(error)))
        }

        override fun onAdClicked() {
            notifyClicked(info())
        }
    }

    override fun load(): Boolean {
        return try {
            if (bannerView != null) {
                warnDuplicateLoad("load")
                dropView()
            }
            isLoaded = false
            bannerView = AdView(activity).also {
                it.setAdUnitId(adUnitId)
                it.setAdSize(AdSize.BANNER)
                it.setAdListener(adListener)
                it.setOnPaidEventListener(OnPaidEventListener { value -> notifyRevenuePaid(info(value)) })
                it.loadAd(AdRequest.Builder().build())
            }
            true
        } catch (e: Throwable) {
            logError("load AdMob banner error", e)
            false
        }
    }

    override fun show(request: BannerShowRequest?): Boolean {
        return try {
            BannerShowAction(this, request ?: config ?: BannerShowRequest(null, null, 0f), 1).invoke() as Boolean
        } catch (e: Throwable) {
            logError("show AdMob banner error", e)
            false
        }
    }

    override fun hide(animDurationMs: Int): Boolean {
        val view = bannerView ?: return false
        view.pause()
        return DeferredAction(this, 3).invoke() as Boolean
    }

    override fun destroy(): Boolean {
        dropView()
        isDestroyed = true
        return true
    }

    private fun dropView() {
        bannerView?.let {
            it.destroy()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        bannerView = null
        activity.findViewById<ViewGroup>(viewId)?.let { (it.parent as? ViewGroup)?.removeView(it) }
        config = null
    }

    private fun info(value: AdValue? = null) =
        AdMobAdInfo(adConfig.engineId, AdType.Banner, bannerView ?: this, adUnitId, config?.placement, value)
}
