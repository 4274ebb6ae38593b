/*
 * Defines four ad formats as fixed instances, each with a name and a short upper-case label.
 * Equality and hashing use only the name, so instances with equal names match whatever their
 * labels.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class AdType private constructor(val name: String, val label: String) : Serializable {

    companion object {

        @JvmStatic
        val Interstitial = AdType("Interstitial", "INTER")

        @JvmStatic
        val Rewarded = AdType("Rewarded", "REWARDED")

        @JvmStatic
        val Banner = AdType("Banner", "BANNER")

        @JvmStatic
        val MRec = AdType("MRec", "MREC")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdType
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }
}
