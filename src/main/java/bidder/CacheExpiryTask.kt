/*
 * Posted when a bidder's ad loads: once the aggregator's cache time has passed, it tells the engine
 * the ad has expired (BidEngine.CACHE_EXPIRED), so the engine stops offering it.
 */
package bidder

import interstitial.BidEngine
import message.AdMessage

internal class CacheExpiryTask(private val bidder: InterstitialBidder) : Runnable {
    override fun run() {
        val ad = bidder.loadedAd ?: return
        bidder.engine.dispatch(BidEngine.CACHE_EXPIRED, AdMessage(ad = ad, adBidderId = bidder.getId()))
    }
}
