/*
 * Ad-hidden event holding one AdInfo2; equality delegates to the wrapped ad.
 */
package ads.pigeon

import com.google.crypto.tink.shaded.protobuf.g_2

class AdHidden(val ad: AdInfo2) : g_2(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdHidden) return false

        if (ad != other.ad) return false

        return true
    }

    /**
     * Hashes only ad.key, so equal ads must share a key.
     */
    override fun hashCode(): Int = ad.key.hashCode()

    override fun toString(): String = "FusionAdsPlatformAdHidden(ad=$ad)"
}
