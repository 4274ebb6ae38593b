/*
 * Event carrying an expanded banner's ad info; equality compares ad, while hashing uses only
 * ad.data and toString uses a platform-prefixed name.
 */
package ads.pigeon

import com.google.crypto.tink.shaded.protobuf.g_2

data class BannerAdExpandedEvent (
    val ad: AdInfo2

    ) : g_2(0) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerAdExpandedEvent) return false
        if (ad != other.ad) return false
        return true
    }

    override fun hashCode(): Int = ad.data.hashCode()

    override fun toString(): String = "FusionAdsPlatformBannerAdExpanded(ad=$ad)"

}
