/*
 * Adapts a MAX MREC ad view to the MrecAd base. Load, show, hide and destroy each delegate to a
 * small action object and turn any throwable into a logged false. The MAX view and revenue
 * callbacks are forwarded to the base's notify methods as MaxAdInfo tagged AdType.MRec. The
 * actions and MrecLoadCallback share mrecView; it stays null until it is assigned, and they use
 * safe calls, so nothing happens while it is null.
 */
package ads.max

import android.app.Activity
import android.os.SystemClock
import android.view.View
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import app.ads3.AdConfig
import app.ads3.LoadFailedInfo
import mrec.MrecAd
import mrec.ShowOptions

internal class MaxMrecAd(
    val activity: Activity,
    val adConfig: AdConfig
) : MrecAd(
    adConfig.engineId,
    adConfig.adUnitId,
    AdPlatform.MAX
), MaxAdViewAdListener, MaxAdRevenueListener {

    var mrecWidth: Float = 0f
    var mrecHeight: Float = 0f

    var status: String = ""

    var mrecView: MaxAdView? = null

    /**
     * Drawn once per instance from View.generateViewId, so it does not collide with other
     * generated ids.
     */
    val viewId = View.generateViewId()

    /**
     * True only means the load action did not throw; the outcome arrives later through onAdLoaded
     * or onAdLoadFailed.
     */
    override fun load(): Boolean {

        val fn = MrecLoadAction(this, 0)

        return try {
            fn.invoke()
            true
        } catch (e: Throwable) {
            logError("load MAX Mrec ad error", e)
            false
        }
    }

    /**
     * The action's result is ignored, unlike in the rewarded show, so true is returned whenever
     * nothing throws.
     */
    override fun show(opts: ShowOptions?): Boolean {

        val fn = MrecShowAction(0, opts, this)

        return try {
            fn.invoke()
            true
        } catch (e: Throwable) {
            logError("show MAX Mrec ad error", e)
            false
        }
    }

    override fun hide(): Boolean {

        val hideAction = com.appsflyer.internal.e(this, 2)

        return try {
            hideAction.invoke()
            true
        } catch (e: Throwable) {
            logError("hide MAX Mrec ad error", e)
            false
        }
    }

    override fun destroy(): Boolean {

        val destroyAction = DeferredAction(this, 0)

        return try {
            destroyAction.invoke()
            true
        } catch (e: Throwable) {
            logError("destroy MAX Mrec ad error", e)
            false
        }
    }


    /**
     * Each callback wraps the MaxAd it receives at call time; nothing is cached between events.
     */
    override fun onAdLoaded(ad: MaxAd) {
        notifyLoaded(MaxAdInfo(engineId, AdType.MRec, ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val errorInfo = MaxErrorInfo(error)
        val loadFailedInfo = LoadFailedInfo(engineId, platform, AdType.MRec, adUnitId, errorInfo)
        notifyLoadFailed(loadFailedInfo)
    }

    override fun onAdClicked(ad: MaxAd) {
        notifyClicked(MaxAdInfo(engineId, AdType.MRec, ad))
    }

    override fun onAdExpanded(ad: MaxAd) {
        notifyExpanded(MaxAdInfo(engineId, AdType.MRec, ad))
    }

    override fun onAdCollapsed(ad: MaxAd) {
        notifyCollapsed(MaxAdInfo(engineId, AdType.MRec, ad))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        notifyDisplayed(MaxAdInfo(engineId, AdType.MRec, ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val maxAdInfo = MaxAdInfo(engineId, AdType.MRec, ad)
        notifyDisplayFailed(maxAdInfo, MaxErrorInfo(error))
    }

    override fun onAdHidden(ad: MaxAd) {
        notifyHidden(MaxAdInfo(engineId, AdType.MRec, ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        notifyRevenuePaid(MaxAdInfo(engineId, AdType.MRec, ad))
    }


    /**
     * Handles the Amazon bid request that comes before the MAX load. Success and failure both
     * start the MAX load, so loading always proceeds, with the Amazon response or error attached
     * as a local extra parameter.
     */
    class MrecLoadCallback(
        private val mrecAd: MaxMrecAd,
        requestStartTime: Long,
    ) : DTBAdCallback {

        override fun onSuccess(dtbAdResponse: DTBAdResponse) {

            mrecAd.log("Amazon MRecAd load success")

            // If no view has been created yet, the response is dropped and no load starts.
            mrecAd.mrecView?.let {
                it.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                it.loadAd()
            }

            SystemClock.elapsedRealtime()
        }

        override fun onFailure(adError: AdError) {
            mrecAd.log("Amazon:Oops MRec ad load has failed: ${adError.message}")

            mrecAd.mrecView?.let {
                it.setLocalExtraParameter("amazon_ad_error", adError)
                it.loadAd()
            }

            SystemClock.elapsedRealtime()
        }
    }
}
