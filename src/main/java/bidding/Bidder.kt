/*
 * One bidder of a bid engine: an ad unit of an aggregator that loads its ad and reports the result
 * to the engine. isExpired is null until a load succeeds, false while the loaded ad may still be
 * shown. calcRevenue is what one impression of an ad is worth: the revenue the network reports, or
 * the unit's floor when it reports none. raisedRevenue is the bid a MAB engine compares: the revenue
 * raised by the aggregator's raise rate, or by its self raise rate (when set) if the aggregator won
 * the last show.
 */
package bidding

import app.ads3.AdBase
import guru.ads.fusion.engine.AggregatorConfig

interface Bidder {
    fun getId(): Int

    fun getAggregatorConfig(): AggregatorConfig

    fun getRevenue(): Double

    fun isExpired(): Boolean?

    fun startLoad(request: AdRequest2?): Boolean

    fun destroy()

    fun getAggregatorId2(): String

    companion object {
        fun calcRevenue(ad: AdBase, floor: Double): Double = ad.getPrice().takeIf { it > 0 } ?: floor

        fun raisedRevenue(bidder: Bidder, lastWinner: String?): Double {
            val config = bidder.getAggregatorConfig()
            val rate = if (config.aggregatorId == lastWinner) config.selfRaiseRate ?: config.raiseRate else config.raiseRate
            return bidder.getRevenue() * (1 + rate)
        }
    }
}
