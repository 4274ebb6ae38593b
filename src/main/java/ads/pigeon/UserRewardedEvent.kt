/*
 * Event pairing an ad with an optional reward; hashCode starts from ad.data's hash and adds 31
 * times that plus the reward data's hash, using 0 when reward is null.
 */
package ads.pigeon

import com.google.crypto.tink.shaded.protobuf.g_2

data class UserRewardedEvent (
    val ad: AdInfo2,
    val reward: FusionRewardData?

) : g_2(0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRewardedEvent) return false
        if (ad != other.ad) return false
        if (reward != other.reward) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ad.data.hashCode()
        result = 31 * result + (reward?.data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "FusionAdsPlatformUserRewarded(ad=$ad, reward=$reward)"

}
