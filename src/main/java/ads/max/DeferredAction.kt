/*
 * Runs a deferred step on an untyped target, chosen by kind: kind 0 destroys and detaches a MAX
 * MREC view. The other kinds (Ogury, the notification service, hiding an AdMob banner) are in
 * DeferredSdkAction. A mismatched target throws ClassCastException.
 */
package ads.max

import android.view.ViewGroup

/**
 * Runs one of several deferred actions on [target], chosen by [kind].
 */
internal class DeferredAction
(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {

        return when (kind) {
            0 -> {
                val mrecAd = target as MaxMrecAd

                // Listeners are cleared before destroy so that no further callbacks arrive. With
                // no view, nothing happens and true is still returned.
                mrecAd.mrecView?.let {
                    it.setListener(null)
                    it.setRevenueListener(null)
                    it.destroy()

                    val parentView = mrecAd.activity.findViewById<ViewGroup>(it.id)
                    if (parentView != null && parentView.parent is ViewGroup) {
                        val viewGroup = parentView.parent as ViewGroup
                        viewGroup.removeView(parentView)
                    }
                }

                true
            }

            else -> throw IllegalArgumentException("kind $kind is in DeferredSdkAction")
        }
    }
}
