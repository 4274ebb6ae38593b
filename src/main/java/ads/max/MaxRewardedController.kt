/*
 * Adapts a MAX rewarded ad to the NativeAd base. Load, show and destroy each build an action
 * object bound to this controller and turn any throwable into a logged false. MAX listener and
 * revenue callbacks are forwarded to the base's notify methods as MaxAdInfo tagged
 * AdType.Rewarded. The show action reads rewardedAd; it stays null until it is assigned, and until
 * then show returns false.
 */
package ads.max

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import app.ads3.AdConfig
import app.ads3.LoadFailedInfo
import ads.banner.DestroyAction
import rewarded.NativeAd
import rewarded.RewardedShowOptions

/**
 * [NativeAd] 的实现类，支持展示 MAX Rewarded 类型的广告
 */
internal class MaxRewardedController(
    val context: Context,
    val adConfig: AdConfig
) : NativeAd(
    adConfig.engineId,
    adConfig.adUnitId,
    AdPlatform.MAX
), MaxRewardedAdListener, MaxAdRevenueListener {

    var rewardedAd: MaxRewardedAd? = null

    /**
     * 加载激励视频广告
     */
    override fun load(): Boolean {

        // True only means the request was issued without throwing; the result comes back through
        // onAdLoaded or onAdLoadFailed.
        val rewardedAdLoadAction = RewardedLoadAction(this, 0)
        return try {
            rewardedAdLoadAction.invoke()
            true
        } catch (e: Throwable) {
            logError("load Max RewardedAd failed", e)
            false
        }
    }

    /**
     * 展示激励视频广告
     */
    override fun show(activity: Activity, showOptions: RewardedShowOptions?): Boolean {

        val showAction = RewardedShowAction(
            activity = activity,
            showOptions = showOptions,
            target = this,
            kind = 0
        )
        return try {
            // The cast relies on kind 0 returning the readiness result, so an ad that is not ready
            // yields false without an error being logged here.
            showAction.invoke() as Boolean
        } catch (e: Throwable) {
            logError("show MAX Rewarded Ad failed", e)
            false
        }
    }

    /**
     * 销毁激励视频广告实例
     */
    override fun destroy(): Boolean {

        // DestroyAction is built with kind 1, and true is returned whenever it does not throw.
        val destroyAction = DestroyAction(this, 1)
        return try {
            destroyAction.invoke()
            true
        } catch (e: Throwable) {
            logError("destroy MAX rewarded ad failed", e)
            false
        }
    }


    override fun onAdLoaded(ad: MaxAd) {
        logEvent("onAdLoaded")
        notifyLoaded(MaxAdInfo(engineId, AdType.Rewarded, ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Load and display failures are logged with the MAX code and message before they are
        // forwarded.
        logError("onAdLoadFailed, code=${error.code}, message=${error.message}", null)
        val errorInfo = LoadFailedInfo(engineId, AdPlatform.MAX, AdType.Rewarded, adUnitId, MaxErrorInfo(error))
        notifyLoadFailed(errorInfo)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        notifyDisplayed(MaxAdInfo(engineId, AdType.Rewarded, ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        notifyHidden(MaxAdInfo(engineId, AdType.Rewarded, ad))
    }

    override fun onAdClicked(ad: MaxAd) {
        notifyClicked(MaxAdInfo(engineId, AdType.Rewarded, ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        logError("onAdDisplayFailed, code=${error.code}, message=${error.message}", null)
        val maxAdInfo = MaxAdInfo(engineId, AdType.Rewarded, ad)
        notifyDisplayFailed(maxAdInfo, MaxErrorInfo(error))
    }

    /**
     * The reward is wrapped in MaxRewardInfo alongside the ad, so listeners read the amount from
     * it.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        notifyRewarded(MaxAdInfo(engineId, AdType.Rewarded, ad), MaxRewardInfo(reward))
    }


    override fun onAdRevenuePaid(ad: MaxAd) {
        notifyRevenuePaid(MaxAdInfo(engineId, AdType.Rewarded, ad))
    }
}
