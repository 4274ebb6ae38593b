/*
 * The kinds split from DeferredAction, chosen by kind: calling d8_2.e, fetching the notification
 * service, or hiding an AdMob banner. Each branch casts target to the type it needs, so a
 * mismatched pair throws ClassCastException.
 */
package ads.max

import admob.BannerState
import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.ogury.ad.internal.d8_2
import notification.ChannelRegistrar

internal class DeferredSdkAction
(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {

        return when (kind) {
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
