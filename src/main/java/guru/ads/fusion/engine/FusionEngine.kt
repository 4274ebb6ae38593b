/*
 * The SDK's engine hub (AdEngineManager knows it as StrategyManager): the application context, the
 * network adapters that started (filled by SdkInitCallback, keyed by platform), the banner engines
 * registered for hub-wide actions (one weak set, read as observers or engineAwares), and the
 * factories of the default engines. The engines themselves come with issue #5; until then each
 * factory throws NotImplementedError.
 */
package guru.ads.fusion.engine

import android.app.Activity
import android.content.Context
import ad.strategy.ObserverList
import app.ads3.AdNetworkAdapter
import banner.AdPlatformState
import interstitial.BidEngine
import logging.Logger2
import mrec.MrecEngine
import rewarded.RewardedEngine
import java.lang.ref.WeakReference

class FusionEngine(val context: Context) {
    val adapters: MutableMap<AdPlatform, AdNetworkAdapter> = HashMap()

    val engineAwares = ObserverList<WeakReference<AdPlatformState>>()

    val observers: ObserverList<WeakReference<AdPlatformState>>
        get() = engineAwares

    fun createDefaultBannerAdEngine(activity: Activity, id: Int, config: DefaultBannerConfig): AdPlatformState? =
        TODO("default banner engine: issue #5")

    fun createDefaultInterstitialAdEngine(id: Int, config: DefaultInterstitialConfig): BidEngine? =
        TODO("default interstitial engine: issue #5")

    fun createDefaultMRecAdEngine(activity: Activity, id: Int, config: DefaultMRecConfig): MrecEngine? =
        TODO("default MRec engine: issue #5")

    fun createDefaultRewardedAdEngine(id: Int, config: DefaultRewardedConfig): RewardedEngine? =
        TODO("default rewarded engine: issue #5")

    companion object {
        fun logError(message: String) {
            Logger2.e("StrategyManager", message)
        }
    }
}

typealias StrategyManager = FusionEngine
