/*
 * Applies an orientation change to a MAX banner. When the orientation differs and the banner's
 * container is attached, it pauses auto refresh at once, hides the view and removes the container.
 * It then shows the banner again with the stored config, but only if the banner had been visible.
 * The new orientation is always recorded, even when nothing was rebuilt.
 */
package ads.max

import android.view.View
import android.view.ViewGroup

class BannerOrientationAction(private val banner: MaxBannerAd, private val orientation: Int) : () -> Any? {

    override fun invoke(): Any? {
        val banner = banner
        banner.logWarning("updateOrientation")
        val bannerContainer: ViewGroup? =
            banner.activity.findViewById(banner.viewId)
        if (banner.orientation != orientation) {
            if (bannerContainer != null) {
                // Visibility is read before the view is set to GONE; reading it afterwards would
                // stop a visible banner from being shown again.
                val isVisible = banner.bannerView!!.visibility != View.GONE
                banner.bannerView!!.setExtraParameter(
                    "allow_pause_auto_refresh_immediately",
                    "true"
                )
                banner.bannerView!!.stopAutoRefresh()
                banner.bannerView!!.visibility = View.GONE
                // Once the container is detached, a later lookup by viewId finds nothing, so the
                // next show builds a new container.
                bannerContainer.removeAllViews()
                bannerContainer.parent.let { parent ->
                    (parent as ViewGroup).removeView(bannerContainer)
                }
                if (isVisible) {
                    banner.show(banner.config)
                }
            }
        }
        // Recorded even when no container exists, so a later call with the same orientation does
        // nothing.
        banner.orientation = orientation
        return true
    }
}
