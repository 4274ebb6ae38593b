/*
 * What a bidder dispatches to its engine with a message code (BidEngine's companion): the ad, a
 * load failure, a show error or a reward, whichever the event has, and the bidder's id.
 */
package message

import app.ads3.AdBase
import app.ads3.AdError2
import app.ads3.LoadFailedInfo
import app.ads3.RewardInfo

data class AdMessage(
    val ad: AdBase? = null,
    val loadFailedInfo: LoadFailedInfo? = null,
    val showFailedError: AdError2? = null,
    val reward: RewardInfo? = null,
    val adBidderId: Int
)
