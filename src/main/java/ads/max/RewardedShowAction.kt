/*
 * Shows a rewarded ad for one of two controller kinds and reports whether a show was started. Kind
 * 0 drives a MaxRewardedController and any other kind drives a RewardedAdWrapper, with target
 * smart-cast to match; a mismatch throws ClassCastException.
 */
package ads.max

import admob.RewardedAdWrapper
import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardedAd
import io.flutter.plugins.webviewflutter.i0_2
import logging.Logger2 as Logger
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

            else -> {
                target as RewardedAdWrapper

                // Both currentAd and request must be present. The options are stored on the
                // request before show is called.
                if (target.currentAd() != null && target.request != null) {
                    target.log("Showing rewarded ad")

                    target.request?.showOptions = showOptions
                    val ad: RewardedAd? = target.currentAd()
                    ad?.show(activity, i0_2(target, 4))
                    true

                } else {
                    Logger.e("RewardedAd", "${target.tag()} Rewarded ad not ready to show")
                    false
                }
            }
        }
    }
}
