/*
 * Event for an ad that failed to show, carrying its AdInfo2 and the error, if any.
 */
package ads.pigeon

import com.google.crypto.tink.shaded.protobuf.g_2

data class AdRewardEvent(
    val ad: AdInfo2,
    val error: FusionErrorData?
) : g_2(0) {
    override fun toString(): String = "FusionAdsPlatformAdDisplayFailed(ad=$ad, error=$error)"
}
