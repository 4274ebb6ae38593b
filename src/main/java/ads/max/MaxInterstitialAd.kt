/*
 * The MAX interstitial ad MaxAdsSdk.createInterstitialAd builds. load makes the MAX ad for the unit
 * once (asking MAX not to retry on its own when the engine bids) and loads it; show hands a ready ad
 * to the activity; release destroys the MAX ad. MAX's callbacks reach the base's notify methods as
 * MaxAdInfo tagged AdType.Interstitial.
 */
package ads.max

import android.app.Activity
import android.content.Context
import app.ads3.AdConfig
import app.ads3.LoadFailedInfo
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd as AppLovinInterstitialAd
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import interstitial.InterstitialAd2
import logging.Logger2

internal class MaxInterstitialAd(
    val context: Context,
    val adConfig: AdConfig
) : InterstitialAd2(adConfig.engineId, adConfig.adUnitId, AdPlatform.MAX), MaxAdListener, MaxAdRevenueListener {
    /**
     * Made on the first load and reused afterwards; it is null before that and again after
     * release.
     */
    var interstitialAd: AppLovinInterstitialAd? = null

    override fun load(): Boolean {
        return try {
            // A later load calls loadAd on the same instance without registering the listeners
            // again.
            val ad = interstitialAd ?: AppLovinInterstitialAd(adUnitId, context).also {
                it.setListener(this)
                it.setRevenueListener(this)
                // The extra parameter is set only when the ad is created, so
                // requireDisableAutoRetries is read once per instance.
                if (adConfig.requireDisableAutoRetries) it.setExtraParameter("disable_auto_retries", "true")
                interstitialAd = it
            }
            ad.loadAd()
            // True only means loadAd was called; the result comes through onAdLoaded or
            // onAdLoadFailed.
            true
        } catch (e: Throwable) {
            Logger2.e("MaxInterstitialAd", "load MAX interstitial error: $e")
            false
        }
    }

    override fun show(activity: Activity, placement: String?): Boolean {
        val ad = interstitialAd
        // Returns false when there is no ad or MAX has none ready. True only means showAd was
        // called; display or failure comes later through onAdDisplayed or onAdDisplayFailed.
        return if (ad != null && ad.isReady()) {
            ad.showAd(placement, activity)
            true
        } else {
            false
        }
    }

    /**
     * Listeners are cleared before destroy so no callback follows; the next load then builds a
     * fresh MAX ad.
     */
    override fun release() {
        interstitialAd?.let {
            it.setListener(null)
            it.setRevenueListener(null)
            it.destroy()
        }
        interstitialAd = null
    }

    override fun onAdLoaded(ad: MaxAd) {
        notifyLoaded(MaxAdInfo(engineId, AdType.Interstitial, ad))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        notifyLoadFailed(LoadFailedInfo(engineId, platform, AdType.Interstitial, adUnitId, MaxErrorInfo(error)))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        notifyDisplayed(MaxAdInfo(engineId, AdType.Interstitial, ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        notifyHidden(MaxAdInfo(engineId, AdType.Interstitial, ad))
    }

    override fun onAdClicked(ad: MaxAd) {
        notifyClicked(MaxAdInfo(engineId, AdType.Interstitial, ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        notifyDisplayFailed(MaxAdInfo(engineId, AdType.Interstitial, ad), MaxErrorInfo(error))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        notifyRevenuePaid(MaxAdInfo(engineId, AdType.Interstitial, ad))
    }
}
