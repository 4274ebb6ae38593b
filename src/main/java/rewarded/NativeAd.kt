/*
 * Base class for a rewarded ad tied to one engine, ad unit and platform, built on the event
 * handler with the engine id. Subclasses load, show in an activity with RewardedShowOptions and
 * destroy, each returning whether it acted. The log helpers all write under one fixed category.
 */
package rewarded

import android.app.Activity
import app.ads3.AdEventHandler
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import logging.Logger2

abstract class NativeAd(
    val engineId: Int,
    val adUnitId: String,
    val platform: AdPlatform
) : AdEventHandler(engineId) {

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

    abstract fun load(): Boolean
    abstract fun show(activity: Activity, showOptions: RewardedShowOptions?): Boolean
    abstract fun destroy(): Boolean
}
