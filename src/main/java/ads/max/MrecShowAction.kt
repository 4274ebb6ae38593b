/*
 * The deferred step that shows a MaxMrecAd (kind 0): the view goes into the activity's content at
 * the options' x, y (in dp from the top left; without options where it was, or the top left),
 * becomes visible and refreshes. Nothing is shown before a view exists.
 */
package ads.max

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdkUtils

internal class MrecShowAction(
    private val kind: Int,
    private val options: mrec.ShowOptions?,
    private val ad: MaxMrecAd
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val view = ad.mrecView ?: return false
                val params = (view.layoutParams as? FrameLayout.LayoutParams)
                    ?: FrameLayout.LayoutParams(ad.mrecWidth.toInt(), ad.mrecHeight.toInt())
                params.gravity = Gravity.TOP or Gravity.START
                options?.let {
                    params.leftMargin = AppLovinSdkUtils.dpToPx(ad.activity, it.x.toInt())
                    params.topMargin = AppLovinSdkUtils.dpToPx(ad.activity, it.y.toInt())
                }
                if (view.parent == null) {
                    ad.activity.addContentView(view, params)
                } else {
                    view.layoutParams = params
                }
                view.visibility = View.VISIBLE
                view.startAutoRefresh()
                ad.status = "showing"
                true
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
