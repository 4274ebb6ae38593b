/*
 * The deferred step that destroys a MaxRewardedController's ad (kind 1). It comes with the ad
 * formats (issue #5); until then running it throws NotImplementedError.
 */
package ads.banner

internal class DestroyAction(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = TODO("rewarded destroy: issue #5")
}
