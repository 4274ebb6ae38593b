/*
 * Revenue-paid event for one AdInfo2, compared by the wrapped ad and hashed by its key.
 */
package ads.pigeon

import com.google.crypto.tink.shaded.protobuf.g_2

class AdRevenuePaid(val ad: AdInfo2) : g_2(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRevenuePaid) return false

        if (ad != other.ad) return false

        return true
    }

    /**
     * Only ad.key feeds the hash, so equal ads need equal keys.
     */
    override fun hashCode(): Int = ad.key.hashCode()

    override fun toString(): String = "FusionAdsPlatformAdRevenuePaid(ad=$ad)"
}
