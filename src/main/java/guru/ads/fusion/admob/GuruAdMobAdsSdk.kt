/*
 * FusionAdsSdk's adapter for AdMob: starting it starts Google Mobile Ads and reports back once the
 * SDK says it has started. It makes AdMob banners (AdMobBannerAd, one per call) and rewarded ads
 * (RewardedAdWrapper, through createRewardedAd); AdMob interstitials and
 * MRecs have no ad objects, and asking for one throws NotImplementedError.
 */
package guru.ads.fusion.admob

import admob.RewardedAdWrapper
import android.app.Activity
import android.content.Context
import ads.admob.AdMobBannerAd
import ads.banner2.BannerAd
import app.ads2.SdkInitCallback
import app.ads3.AdConfig
import app.ads3.AdNetworkAdapter
import com.google.android.gms.ads.MobileAds
import guru.ads.fusion.core.AdsProfile
import guru.ads.fusion.engine.AdPlatform
import interstitial.InterstitialAd2
import mrec.MrecAd
import rewarded.NativeAd

class GuruAdMobAdsSdk private constructor(val context: Context) : AdNetworkAdapter() {
    override val adPlatform = AdPlatform.AdMob

    override fun initialize2(adsProfile: AdsProfile, callback: SdkInitCallback) {
        MobileAds.initialize(context) { callback(this, true) }
    }

    override fun createBannerAd(activity: Activity, config: AdConfig): BannerAd = AdMobBannerAd(activity, config)

    override fun createInterstitialAd(config: AdConfig): InterstitialAd2 = TODO("AdMob ads")

    override fun createMrecAd(activity: Activity, config: AdConfig): MrecAd = TODO("AdMob ads")

    override fun createRewardedAd(config: AdConfig): NativeAd = RewardedAdWrapper(context, config)

    companion object {
        private var instance: GuruAdMobAdsSdk? = null

        fun obtain(context: Context): AdNetworkAdapter {
            return instance ?: GuruAdMobAdsSdk(context.applicationContext).also { instance = it }
        }
    }
}
