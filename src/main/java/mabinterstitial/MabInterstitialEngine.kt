/*
 * The strategy-1 (MAB) interstitial engine AdEngineManager builds: a BidEngine over several
 * aggregators, whose bids are raised by each aggregator's raise rate (its self raise rate when it
 * won the last show). handler makes its ads through the hub's adapters.
 */
package mabinterstitial

import android.content.Context
import bidding.Bidder
import callback.EventHandler
import guru.ads.fusion.engine.AdType
import guru.ads.fusion.engine.MabInterstitialConfig
import interstitial.BidEngine

class MabInterstitialEngine(
    val context: Context,
    id: Int,
    faUnitId: String,
    config: MabInterstitialConfig,
    handler: EventHandler
) : BidEngine(id, faUnitId, AdType.Interstitial, config.aggregators, handler) {
    override fun bid(bidder: Bidder) = Bidder.raisedRevenue(bidder, lastWinner)
}
