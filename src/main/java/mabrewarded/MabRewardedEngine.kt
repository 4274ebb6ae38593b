/*
 * The strategy-1 (MAB) rewarded engine AdEngineManager builds: a RewardedEngine over several
 * aggregators, bidding as MabInterstitialEngine does. handler makes its ads through the hub's
 * adapters.
 */
package mabrewarded

import android.content.Context
import bidding.Bidder
import callback.RewardedHandler
import guru.ads.fusion.engine.MabRewardedConfig
import rewarded.RewardedEngine

class MabRewardedEngine(
    val context: Context,
    id: Int,
    faUnitId: String,
    config: MabRewardedConfig,
    handler: RewardedHandler
) : RewardedEngine(id, faUnitId, config.aggregators, handler) {
    override fun bid(bidder: Bidder) = Bidder.raisedRevenue(bidder, lastWinner)
}
