/*
 * The deferred step that loads a MaxMrecAd (kind 0). The first load makes the MREC view (id
 * viewId, 300x250dp, auto refresh paused until shown); a later one reloads the same view. With an
 * Amazon slot the MAX load waits for the Amazon bid (MaxMrecAd.MrecLoadCallback), otherwise it
 * starts at once.
 */
package ads.max

import android.os.SystemClock
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils

internal class MrecLoadAction(
    private val ad: MaxMrecAd,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val view = ad.mrecView ?: MaxAdView(ad.adUnitId, MaxAdFormat.MREC, ad.activity).also {
                    it.id = ad.viewId
                    it.setListener(ad)
                    it.setRevenueListener(ad)
                    it.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                    it.stopAutoRefresh()
                    ad.mrecWidth = AppLovinSdkUtils.dpToPx(ad.activity, 300).toFloat()
                    ad.mrecHeight = AppLovinSdkUtils.dpToPx(ad.activity, 250).toFloat()
                    ad.mrecView = it
                }
                val slotId = ad.adConfig.adAmazonSlotId
                if (slotId.isNullOrEmpty()) {
                    view.loadAd()
                } else {
                    DTBAdRequest().apply {
                        setSizes(DTBAdSize(300, 250, slotId))
                        loadAd(MaxMrecAd.MrecLoadCallback(ad, SystemClock.elapsedRealtime()))
                    }
                }
                ad.status = "loading"
                true
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
