/*
 * Runs one of four steps on an untyped target, chosen by kind: destroying and detaching a MAX MREC
 * view, calling d8_2.e, fetching the notification service, or hiding a banner. Each branch casts
 * target to the type it needs, so a mismatched pair throws ClassCastException.
 */
package ads.max

import admob.BannerState
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ogury.ad.internal.d8_2
import notification.ChannelRegistrar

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

            1 -> {
                val bannerAd = target as d8_2
                d8_2.e(bannerAd)
            }

            2 -> {
                val registrar = target as ChannelRegistrar
                registrar.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }

            else -> {
                // Any kind other than 0, 1 and 2 lands here. The view is hidden only if its id
                // still resolves in host and it is not already GONE.
                val banner = target as BannerState

                if (banner.host.findViewById<View>(banner.viewId) != null && banner.view!!.visibility != View.GONE) {
                    banner.view!!.visibility = View.GONE
                }

                true
            }
        }
    }
}
