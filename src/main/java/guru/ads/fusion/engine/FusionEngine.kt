/*
 * The SDK's engine hub (AdEngineManager knows it as StrategyManager): the application context, the
 * network adapters that started (filled by SdkInitCallback, keyed by platform), the banner engines
 * registered for hub-wide actions (one weak set, read as observers or engineAwares), and the
 * factories of the default engines, each over the adapter of its config's platform.
 */
package guru.ads.fusion.engine

import android.app.Activity
import android.content.Context
import ad.strategy.ObserverList
import app.ads3.AdNetworkAdapter
import banner.AdPlatformState
import callback.EventHandler
import callback.RewardedHandler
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

    /** Null when the config's platform has not started (no adapter). */
    fun createDefaultBannerAdEngine(activity: Activity, id: Int, config: DefaultBannerConfig): AdPlatformState? =
        adapters[AdPlatform.fromName(config.adPlatform)]?.let { AdPlatformState(this, activity, id, config, it) }

    fun createDefaultInterstitialAdEngine(id: Int, config: DefaultInterstitialConfig): BidEngine? =
        if (adapters[AdPlatform.fromName(config.aggregator.adPlatform)] == null) null
        else BidEngine(id, DEFAULT_FA_UNIT_ID, AdType.Interstitial, listOf(config.aggregator), EventHandler(this, 0))

    fun createDefaultMRecAdEngine(activity: Activity, id: Int, config: DefaultMRecConfig): MrecEngine? =
        adapters[AdPlatform.fromName(config.adPlatform)]?.let { MrecEngine(activity, id, config, it) }

    fun createDefaultRewardedAdEngine(id: Int, config: DefaultRewardedConfig): RewardedEngine? =
        if (adapters[AdPlatform.fromName(config.aggregator.adPlatform)] == null) null
        else RewardedEngine(id, DEFAULT_FA_UNIT_ID, listOf(config.aggregator), RewardedHandler(this))

    companion object {
        /** The fa unit id of default engines, as AdEngineConfig has it when none is given. */
        const val DEFAULT_FA_UNIT_ID = "default"

        fun logError(message: String) {
            Logger2.e("StrategyManager", message)
        }
    }
}

typealias StrategyManager = FusionEngine
