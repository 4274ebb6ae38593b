/*
 * Runs a banner show as a deferred action. Mode 0 lays out a MAX banner and any other mode an
 * AdMob banner, both inside a full-screen FrameLayout that is added to the activity's content and
 * found again by the banner's viewId. A show with a different request tears that container down
 * and rebuilds it. An unchanged request reuses the container and only makes the banner visible
 * again. The position sets gravity, rotation and horizontal shift, and left and right banners are
 * rotated into vertical strips. The MAX path also pushes a changed uid2 token from StrategyState
 * to the banner, and both paths return true.
 */
package ads.max

import ads.admob.AdMobBannerAd
import ads.banner2.BannerAd
import ads.banner2.BannerShowRequest
import ads.AdPosition
import ad.strategy.StrategyState
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdkUtils
import kotlin.math.min

class BannerShowAction(
    private val ad: BannerAd,
    private val config: BannerShowRequest,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        if (mode != 0) {
            return showAdMobBanner()
        }
        // The cast must match the mode: pairing mode 0 with an AdMob banner, or any other mode
        // with a MAX banner, throws ClassCastException.
        val instance = ad as MaxBannerAd
        instance.logWarning("show with $config")
        val activity = instance.activity
        val viewId = instance.viewId
        var bannerContainer: ViewGroup? = activity.findViewById(viewId)
        // The comparison runs before instance.config is overwritten; if the two lines were
        // swapped, every call would look unchanged and the rebuild would never happen.
        val configNotChanged = config == instance.config
        instance.config = config
        // Detaching the container from its parent makes the next findViewById miss, so the branch
        // below rebuilds it for the new request.
        if (bannerContainer != null && !configNotChanged) {
            instance.logWarning("params changed! re-attach view!!")
            bannerContainer.removeAllViews()
            bannerContainer.parent.let { parent ->
                (parent as ViewGroup).removeView(bannerContainer)
            }
            bannerContainer = null
        }

        if (bannerContainer == null) {
            // 90dp on tablets and 50dp otherwise, converted to pixels.
            val bannerHeight =
                if (AppLovinSdkUtils.isTablet(activity)) AppLovinSdkUtils.dpToPx(
                    activity,
                    90
                ) else AppLovinSdkUtils.dpToPx(activity, 50)
            val displayMetrics = activity.resources.displayMetrics
            // Using the shorter screen side keeps the banner length the same in both orientations;
            // on a 1080x2400 screen it is 1080.
            val screenWidth = min(displayMetrics.widthPixels, displayMetrics.heightPixels)
            // The container fills the content area and the banner sits inside it by gravity, so
            // the banner overlays the app's own views.
            bannerContainer = FrameLayout(activity)
            bannerContainer.id = viewId
            instance.logWarning("add to activity")
            activity.addContentView(
                bannerContainer,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            instance.logWarning("BannerAd show!!! bannerSize:" + screenWidth + "x" + bannerHeight)
            var tempView: View? = null
            var gravity = Gravity.CENTER
            // Rotation and shift are applied only when a banner view exists; with none, gravity
            // stays CENTER.
            if (instance.bannerView != null) {
                tempView = instance.bannerView
                // A missing position is treated as bottom.
                gravity = when (instance.config?.position ?: AdPosition.bottom) {
                    AdPosition.top -> {
                        tempView?.translationX = (instance.config?.offset ?: 0f)
                        tempView?.rotation = 0f
                        Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }

                    // Rotated 90 degrees about its centre, the screenWidth-long view becomes a
                    // strip bannerHeight wide, centred screenWidth/2 in from the left. Shifting it
                    // by half the height minus half the width puts it at the edge: with 1080 and
                    // 150 the shift is 75 - 540 = -465, plus the offset.
                    AdPosition.left -> {
                        // 旋转视图
                        tempView?.rotation = 90f
                        // 调整平移量，使视图显示在左边
                        val translationX =
                            (0.5f * bannerHeight - 0.5f * screenWidth) + (instance.config?.offset
                                ?: 0f)
                        tempView?.translationX = +translationX

                        Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    // This mirrors the left case: with 1080 and 150 the shift is +465. The offset
                    // is subtracted here, so a positive offset moves the strip away from the right
                    // edge, just as it moves the left strip away from the left edge.
                    AdPosition.right -> {
                        // 旋转视图
                        tempView?.rotation = 270f
                        // 调整平移量，使视图显示在右边
                        val translationX =
                            (0.5f * screenWidth - 0.5f * bannerHeight) - (instance.config?.offset
                                ?: 0f)
                        tempView?.translationX = +translationX

                        Gravity.END or Gravity.CENTER_VERTICAL
                    }

                    else -> {
                        // Bottom negates the offset while top adds it, so the same offset moves
                        // the two banners in opposite horizontal directions.
                        tempView?.translationX = -(instance.config?.offset ?: 0f)
                        tempView?.rotation = 0f
                        Gravity.BOTTOM or Gravity.CENTER
                    }
                }
            }

            bannerContainer.addView(tempView, FrameLayout.LayoutParams(
                screenWidth,
                bannerHeight
            ).also {
                it.gravity = gravity
            })
            // Auto refresh starts only after the view has been attached and made visible.
            instance.bannerView!!.visibility = View.VISIBLE
            instance.bannerView!!.startAutoRefresh()
        } else {
            // The request is unchanged and the container exists, so only refresh and visibility
            // are restored; the view is not moved or resized.
            instance.logInfo("banner view reused")
            instance.bannerView!!.startAutoRefresh()
            instance.bannerView!!.visibility = View.VISIBLE
        }

        val tempSessionId = StrategyState.sessionId
        // The extra parameter is set only when the token differs from the one last sent to this
        // banner, so each new token is pushed once per banner.
        if (!tempSessionId.isNullOrEmpty() && tempSessionId.length > 0) {
            if (tempSessionId != instance.uid2Token) {
                instance.bannerView!!.setExtraParameter("uid2_token", tempSessionId)
                instance.uid2Token = tempSessionId
                instance.logWarning("BannerAd refresh uid2_token ${instance.uid2Token}")
            }

        }
        return true
    }

    // Same layout as above for an AdMob banner; the height is 50dp derived from the screen density.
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
