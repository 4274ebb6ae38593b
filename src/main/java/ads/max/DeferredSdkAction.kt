/*
 * Kinds 1 and 2 split from DeferredAction: calling d8_2.e and fetching the notification service.
 * Each branch casts target to the type it needs, so a mismatched pair throws ClassCastException.
 */
package ads.max

import android.app.NotificationManager
import android.content.Context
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

            else -> {
                val registrar = target as ChannelRegistrar
                registrar.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
        }
    }
}
