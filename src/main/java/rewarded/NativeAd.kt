/*
 * Base class for a rewarded ad tied to one engine, ad unit and platform: a full-screen ad
 * (InterstitialAd2) that also rewards. Subclasses load, show in an activity with RewardedShowOptions
 * and destroy, each returning whether it acted; a show by placement and a release come to the same.
 * The log helpers all write under one fixed category.
 */
package rewarded

import android.app.Activity
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import interstitial.InterstitialAd2
import logging.Logger2

abstract class NativeAd(
    engineId: Int,
    adUnitId: String,
    platform: AdPlatform
) : InterstitialAd2(engineId, adUnitId, platform) {

    val tag: String = "[REWARDED-$platform]"
    val adType: AdType = AdType.Rewarded

    fun log(message: String) {
        Logger2.info("RewardedAd", "$tag $message")
    }

    fun logEvent(event: String) {
        Logger2.info("RewardedAd", "$tag event: $event")
    }

    fun logError(message: String, error: Throwable?) {
        Logger2.error("RewardedAd", "$tag $message: $error")
    }

    abstract fun show(activity: Activity, showOptions: RewardedShowOptions?): Boolean
    abstract fun destroy(): Boolean

    override fun show(activity: Activity, placement: String?): Boolean =
        show(activity, RewardedShowOptions(placement))

    override fun release() {
        destroy()
    }
}
