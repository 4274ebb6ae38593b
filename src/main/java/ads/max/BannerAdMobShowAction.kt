/*
 * The AdMob mode split from BannerShowAction: lays out an AdMob banner inside a full-screen
 * FrameLayout added to the activity's content, as BannerShowAction does for MAX. A show with a
 * different request rebuilds the container; an unchanged one only makes the banner visible again.
 */
package ads.max

import ads.admob.AdMobBannerAd
import ads.banner2.BannerAd
import ads.banner2.BannerShowRequest
import ads.AdPosition
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.min

class BannerAdMobShowAction(
    private val ad: BannerAd,
    private val config: BannerShowRequest,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? = showAdMobBanner()

    // Same layout as BannerShowAction's for MAX; the height is 50dp derived from the screen density.
    private fun showAdMobBanner(): Any? {
        val instance = ad as AdMobBannerAd
        val activity = instance.activity
        val viewId = instance.viewId
        var bannerContainer: ViewGroup? = activity.findViewById(viewId)
        val configNotChanged = config == instance.config
        instance.config = config
        if (bannerContainer != null && !configNotChanged) {
            instance.logWarning("Parameters changed! Re-attaching view!")
            bannerContainer.removeAllViews()
            bannerContainer.parent.let { parent ->
                (parent as ViewGroup).removeView(bannerContainer)
            }
            bannerContainer = null
        }

        if (bannerContainer == null) {
            // The height is 50dp as a float, e.g. 150f at density 3. The float feeds the shift
            // maths, while its truncated Int sizes the layout.
            val bannerHeight = activity.resources.displayMetrics.density * 50
            val displayMetrics = activity.resources.displayMetrics
            val screenWidth = min(displayMetrics.widthPixels, displayMetrics.heightPixels)
            bannerContainer = FrameLayout(activity)
            bannerContainer.id = viewId
            activity.addContentView(
                bannerContainer,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            val bannerHeightPx = bannerHeight.toInt()
            instance.logWarning("BannerAd show!!! bannerSize:" + screenWidth + "x" + bannerHeightPx)
            var tempView: View? = null
            var gravity = Gravity.CENTER
            if (instance.bannerView != null) {
                tempView = instance.bannerView
                gravity = when (instance.config?.position ?: AdPosition.bottom) {
                    AdPosition.top -> {
                        tempView?.translationX = (instance.config?.offset ?: 0f)
                        tempView?.rotation = 0f
                        Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }

                    AdPosition.left -> {
                        tempView?.rotation = 90f
                        val translationX =
                            (0.5f * bannerHeight - 0.5f * screenWidth) + (instance.config?.offset
                                ?: 0f)
                        tempView?.translationX = +translationX

                        Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    AdPosition.right -> {
                        tempView?.rotation = 270f
                        val translationX =
                            (0.5f * screenWidth - 0.5f * bannerHeight) - (instance.config?.offset
                                ?: 0f)
                        tempView?.translationX = +translationX

                        Gravity.END or Gravity.CENTER_VERTICAL
                    }

                    else -> {
                        tempView?.translationX = -(instance.config?.offset ?: 0f)
                        tempView?.rotation = 0f
                        Gravity.BOTTOM or Gravity.CENTER
                    }
                }
            }

            bannerContainer.addView(tempView, FrameLayout.LayoutParams(
                screenWidth,
                bannerHeightPx
            ).also {
                it.gravity = gravity
            })
            instance.bannerView!!.visibility = View.VISIBLE
        } else {
            instance.bannerView!!.visibility = View.VISIBLE
        }

        // Unlike the MAX path, this path never calls auto refresh; resume() runs after either
        // branch instead.
        instance.bannerView?.resume()
        return true
    }
}
