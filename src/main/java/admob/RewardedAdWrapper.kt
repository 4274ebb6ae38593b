/*
 * The AdMob rewarded ad GuruAdMobAdsSdk.createRewardedAd builds. load asks AdMob for a rewarded ad of
 * the unit with a new request; show goes through RewardedShowAction (its AdMob kind), which keeps the
 * show options on that request and shows the ad with the reward listener i0_2 (kind 4). An AdMob
 * rewarded ad shows once, so it is dropped when it is dismissed or fails to show, and a show needs a
 * new load; destroy drops the ad and the request. The ad's callbacks reach the base's notify methods
 * as AdMobAdInfo tagged AdType.Rewarded, with the placement of the show.
 */
package admob

import ads.admob.AdMobAdInfo
import ads.admob.AdMobErrorInfo
import ads.max.RewardedShowAction
import android.app.Activity
import android.content.Context
import app.ads3.AdConfig
import app.ads3.LoadFailedInfo
import app.ads3.RewardInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import guru.ads.fusion.engine.AdPlatform
import rewarded.NativeAd
import rewarded.RewardedShowOptions

class RewardedAdWrapper(
    val context: Context,
    val adConfig: AdConfig
) : NativeAd(adConfig.engineId, adConfig.adUnitId, AdPlatform.AdMob) {

    /** The request of the latest load; a show keeps its options on it. */
    class Request(val adRequest: AdRequest) {
        var showOptions: RewardedShowOptions? = null
    }

    var request: Request? = null
    private var ad: RewardedAd? = null

    fun currentAd(): RewardedAd? = ad

    fun tag(): String = tag

    private val contentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            notifyDisplayed(info())
        }

        override fun onAdClicked() {
            notifyClicked(info())
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            logError("onAdDisplayFailed, code=${error.code}, message=${error.message}", null)
            val shown = info()
            ad = null
            notifyDisplayFailed(shown, AdMobErrorInfo(error))
        }

        override fun onAdDismissedFullScreenContent() {
            val shown = info()
            ad = null
            notifyHidden(shown)
        }
    }

    override fun load(): Boolean {
        return try {
            val request = Request(AdRequest.Builder().build())
            this.request = request
            RewardedAd.load(context, adUnitId, request.adRequest, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(loaded: RewardedAd) {
                    logEvent("onAdLoaded")
                    loaded.setFullScreenContentCallback(contentCallback)
                    loaded.setOnPaidEventListener(OnPaidEventListener { value -> notifyRevenuePaid(info(value)) })
                    ad = loaded
                    notifyLoaded(info())
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    logError("onAdLoadFailed, code=${error.code}, message=${error.message}", null)
                    notifyLoadFailed(LoadFailedInfo(engineId, platform, adType, adUnitId, AdMobErrorInfo(error)))
                }
            })
            true
        } catch (e: Throwable) {
            logError("load AdMob RewardedAd failed", e)
            false
        }
    }

    override fun show(activity: Activity, showOptions: RewardedShowOptions?): Boolean {
        return try {
            RewardedShowAction(this, showOptions, activity, 1).invoke() as Boolean
        } catch (e: Throwable) {
            logError("show AdMob rewarded ad failed", e)
            false
        }
    }

    override fun destroy(): Boolean {
        ad?.let {
            it.setFullScreenContentCallback(null)
            it.setOnPaidEventListener(null)
        }
        ad = null
        request = null
        return true
    }

    /** What the reward listener (i0_2, kind 4) hands on: the reward the user earned. */
    fun onUserEarnedReward(reward: RewardItem) {
        notifyRewarded(info(), object : RewardInfo {
            override val amount: Int = reward.amount
        })
    }

    private fun info(value: AdValue? = null) =
        AdMobAdInfo(engineId, adType, ad ?: this, adUnitId, request?.showOptions?.placement, value)
}
