/*
 * A bidder over a rewarded ad: an InterstitialBidder that also passes the user's reward on to its
 * engine (BidEngine.REWARDED).
 */
package bidder

import app.ads3.AdBase
import app.ads3.RewardInfo
import guru.ads.fusion.engine.AdUnitSpec
import guru.ads.fusion.engine.AggregatorConfig
import interstitial.BidEngine
import message.AdMessage
import rewarded.NativeAd

internal class RewardedBidder(
    engine: BidEngine,
    config: AggregatorConfig,
    adData: NativeAd,
    adUnitSpec: AdUnitSpec,
    faUnitId: String,
) : InterstitialBidder(engine, config, adData, adUnitSpec, faUnitId) {
    override fun onRewarded(ad: AdBase, rewardInfo: RewardInfo?) {
        engine.dispatch(BidEngine.REWARDED, AdMessage(ad = ad, reward = rewardInfo, adBidderId = getId()))
    }
}
