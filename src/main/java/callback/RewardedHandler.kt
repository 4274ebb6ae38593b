/*
 * What AdEngineManager hands a MAB rewarded engine: given a platform and an ad config, makes a
 * rewarded ad through the hub's adapter for that platform (its createRewardedAd; null when that
 * platform has not started).
 */
package callback

import app.ads3.AdConfig
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.StrategyManager
import rewarded.NativeAd

class RewardedHandler(val manager: StrategyManager) : (AdPlatform, AdConfig) -> NativeAd? {
    override fun invoke(platform: AdPlatform, config: AdConfig): NativeAd? =
        manager.adapters[platform]?.createRewardedAd(config)
}
