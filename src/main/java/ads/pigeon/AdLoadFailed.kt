/*
 * Load-failure event holding one LoadFailedInfoData; equality delegates to that data.
 */
package ads.pigeon

import com.google.crypto.tink.shaded.protobuf.g_2

class AdLoadFailed(val loadFailedInfo: LoadFailedInfoData) : g_2(0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdLoadFailed) return false

        if (loadFailedInfo != other.loadFailedInfo) return false

        return true
    }

    /**
     * Uses only the key's hash, which matches equals provided equal failure data share a key.
     */
    override fun hashCode(): Int = loadFailedInfo.key.hashCode()

    override fun toString(): String = "FusionAdsPlatformAdLoadFailed(loadFailedInfo=$loadFailedInfo)"
}
