/*
 * The reward listener RewardedShowAction hands an AdMob rewarded ad, one kind of a listener merged by
 * the compiler: kind 4 passes the reward the user earned to its RewardedAdWrapper. No other kind is
 * in this build.
 */
package io.flutter.plugins.webviewflutter

import admob.RewardedAdWrapper
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class i0_2(private val target: Any, private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        when (kind) {
            4 -> (target as RewardedAdWrapper).onUserEarnedReward(reward)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
