/*
 * The deferred step that loads a MaxRewardedController's ad (kind 0). It comes with the ad formats
 * (issue #5); until then running it throws NotImplementedError.
 */
package ads.max

internal class RewardedLoadAction(
    private val controller: MaxRewardedController,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = TODO("rewarded load: issue #5")
}
