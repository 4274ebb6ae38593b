/*
 * Runs one deferred no-argument action, chosen by kind, against target and returns what that
 * action returns. Only kind 2 works on the object directly, and any kind outside 0 to 3 uses the
 * last handler.
 */
package app.adapters2

import android.view.View

import ads.banner.BannerAdWrapper

import com.chartboost.sdk.impl.i7_2
import com.renlarix.sdk.mraid.MraidAdRenderer
import com.ogury.ad.internal.d8_2
import com.ogury.ad.internal.s6_2

class DeferredAction(val target: Any, val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> (target as i7_2).b()
      1 -> MraidAdRenderer.i(target as MraidAdRenderer)
      // Hides a still-attached, visible banner after pausing its auto-refresh.
      2 -> with(target as BannerAdWrapper) {
          // A banner whose container id is no longer found in the container is left alone; once it
          // is found, bannerView must be non-null or !! throws.
          if (container.findViewById<View>(containerId) != null) {
            if (bannerView!!.visibility != View.GONE) {
              bannerView!!.pauseAutoRefresh()
              bannerView!!.visibility = View.GONE
            }
          }
        // True is returned whether or not anything was hidden.
        true
        }
      3 -> d8_2.s(target as d8_2)
      else -> s6_2.a(target as s6_2)
    }
  }
}
