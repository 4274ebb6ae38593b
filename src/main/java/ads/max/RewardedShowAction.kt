/*
 * Shows a rewarded ad and reports whether a show was started. Kind 0 drives a
 * MaxRewardedController, with target smart-cast to match (a mismatch throws ClassCastException);
 * the AdMob kind, which drives a RewardedAdWrapper, is in RewardedAdMobShowAction.
 */
package ads.max

import android.app.Activity
import rewarded.NativeAd
import rewarded.RewardedShowOptions

internal class RewardedShowAction
(
    private val target: NativeAd,
    private val showOptions: RewardedShowOptions?,
    private val activity: Activity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {

        return when (kind) {
            0 -> {
                target as MaxRewardedController

                val rewardedAd = target.rewardedAd
                // False when no MAX ad exists or it is not ready. A null showOptions shows the ad
                // with a null placement.
                val status: Boolean = if (rewardedAd != null && rewardedAd.isReady()) {

                    rewardedAd.showAd(showOptions?.placement, activity)
                    true

                } else {
                    false
                }

                target.log("show result: $status")
                status
            }

            else -> throw IllegalArgumentException("kind $kind is in RewardedAdMobShowAction")
        }
    }
}
