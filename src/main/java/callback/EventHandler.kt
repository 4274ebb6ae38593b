/*
 * What AdEngineManager hands a MAB interstitial engine: given a platform and an ad config, kind 0
 * makes an interstitial ad through the hub's adapter for that platform (null when that platform has
 * not started).
 */
package callback

import app.ads3.AdConfig
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.StrategyManager
import interstitial.InterstitialAd2

class EventHandler(val manager: StrategyManager, val kind: Int) : (AdPlatform, AdConfig) -> InterstitialAd2? {
    override fun invoke(platform: AdPlatform, config: AdConfig): InterstitialAd2? = when (kind) {
        0 -> manager.adapters[platform]?.createInterstitialAd(config)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
