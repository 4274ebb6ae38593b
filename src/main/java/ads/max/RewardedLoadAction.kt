/*
 * The deferred step that loads a MaxRewardedController's ad (kind 0): the MAX rewarded ad for the
 * unit is made once (asking MAX not to retry on its own when the engine bids) and loaded.
 */
package ads.max

import com.applovin.mediation.ads.MaxRewardedAd

internal class RewardedLoadAction(
    private val controller: MaxRewardedController,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val ad = controller.rewardedAd ?: MaxRewardedAd.getInstance(controller.adUnitId, controller.context).also {
                    it.setListener(controller)
                    it.setRevenueListener(controller)
                    if (controller.adConfig.requireDisableAutoRetries) it.setExtraParameter("disable_auto_retries", "true")
                    controller.rewardedAd = it
                }
                ad.loadAd()
                true
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
