/*
 * Wraps the AdInfo2 of a collapsed banner; instances compare by ad and hash by ad.id.
 */
package ads.pigeon

import com.google.crypto.tink.shaded.protobuf.g_2

data class FusionAdsPlatformBannerAdCollapsed(val ad: AdInfo2) :
    g_2(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FusionAdsPlatformBannerAdCollapsed) {
            return false
        }
        if (ad != other.ad) {
            return false
        }

        return true
    }

    /**
     * Equal ads must share an id for hashing to stay consistent.
     */
    override fun hashCode(): Int {
        return ad.id.hashCode() // Use the hashCode of the id field
    }
}
