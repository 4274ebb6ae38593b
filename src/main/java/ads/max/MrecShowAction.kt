/*
 * The deferred step that shows a MaxMrecAd at its options (kind 0). It comes with the ad formats
 * (issue #5); until then running it throws NotImplementedError.
 */
package ads.max

internal class MrecShowAction(
    private val kind: Int,
    private val options: mrec.ShowOptions?,
    private val ad: MaxMrecAd
) : () -> Any? {
    override fun invoke(): Any? = TODO("MRec show: issue #5")
}
