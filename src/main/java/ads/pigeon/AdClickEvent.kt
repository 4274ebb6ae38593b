/*
 * Ad-clicked event carrying one AdInfo2; two events match when their ads are equal.
 */
package ads.pigeon

import com.google.crypto.tink.shaded.protobuf.g_2

class AdClickEvent(val ad: AdInfo2) : g_2(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdClickEvent) return false

        if (ad != other.ad) return false

        return true
    }

    override fun hashCode(): Int = ad.key.hashCode()

    override fun toString(): String = "FusionAdsPlatformAdClicked(ad=$ad)"
}
