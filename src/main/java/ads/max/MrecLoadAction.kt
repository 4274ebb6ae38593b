/*
 * The deferred step that loads a MaxMrecAd (kind 0). It comes with the ad formats (issue #5);
 * until then running it throws NotImplementedError.
 */
package ads.max

internal class MrecLoadAction(
    private val ad: MaxMrecAd,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = TODO("MRec load: issue #5")
}
