/*
 * Posted by a bidder's startLoad: when the load has not ended within the aggregator's timeout, the
 * bidder counts it as failed, with no network error.
 */
package bidder

import app.ads3.LoadFailedInfo

internal class LoadTimeoutTask(private val bidder: InterstitialBidder) : Runnable {
    override fun run() {
        bidder.onLoadFailed(
            LoadFailedInfo(
                bidder.engine.id.toInt(), bidder.adData.platform, bidder.engine.adType, bidder.adData.adUnitId, null
            )
        )
    }
}
