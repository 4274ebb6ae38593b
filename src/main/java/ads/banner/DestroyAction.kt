/*
 * A deferred step on an untyped target, chosen by kind: kind 1 destroys a MaxRewardedController's
 * MAX ad (listeners cleared first, so no callback follows) and forgets it. A mismatched target
 * throws ClassCastException.
 */
package ads.banner

import ads.max.MaxRewardedController

internal class DestroyAction(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val controller = target as MaxRewardedController
                controller.rewardedAd?.let {
                    it.setListener(null)
                    it.setRevenueListener(null)
                    it.destroy()
                }
                controller.rewardedAd = null
                true
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
