/*
 * Runs one of four steps on an untyped target, chosen by kind: destroying and detaching a MAX MREC
 * view, calling d8_2.e, fetching the notification service, or hiding an AdMob banner. Each branch
 * casts target to the type it needs, so a mismatched pair throws ClassCastException. Kinds 1 and 2
 * (Ogury, the notification service) are in DeferredSdkAction.
 */
package ads.max

import ads.admob.AdMobBannerAd
import android.view.View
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

            1, 2 -> throw IllegalArgumentException("kind $kind is in DeferredSdkAction")

            else -> {
                // Any kind other than 0, 1 and 2 lands here. The view is hidden only if its id
                // still resolves in its activity and it is not already GONE.
                val banner = target as AdMobBannerAd

                if (banner.activity.findViewById<View>(banner.viewId) != null && banner.bannerView!!.visibility != View.GONE) {
                    banner.bannerView!!.visibility = View.GONE
                }

                true
            }
        }
    }
}
