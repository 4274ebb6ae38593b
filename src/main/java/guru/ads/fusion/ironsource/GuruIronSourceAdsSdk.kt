/*
 * FusionAdsSdk's adapter for ironSource: starting it starts the ironSource SDK with the profile's
 * app key and reports back once the SDK says it has started. ironSource ad objects do not exist in
 * this build; asking for one throws NotImplementedError.
 */
package guru.ads.fusion.ironsource

import android.app.Activity
import android.content.Context
import ads.banner2.BannerAd
import app.ads2.SdkInitCallback
import app.ads3.AdConfig
import app.ads3.AdNetworkAdapter
import com.ironsource.mediationsdk.IronSource
import guru.ads.fusion.core.AdsProfile
import guru.ads.fusion.engine.AdPlatform
import interstitial.InterstitialAd2
import mrec.MrecAd
import rewarded.NativeAd

class GuruIronSourceAdsSdk private constructor(val context: Context) : AdNetworkAdapter() {
    override val adPlatform = AdPlatform.IronSource

    override fun initialize2(adsProfile: AdsProfile, callback: SdkInitCallback) {
        IronSource.init(context, adsProfile.ironSourceAppKey) { callback(this, true) }
    }

    override fun createBannerAd(activity: Activity, config: AdConfig): BannerAd = TODO("ironSource ads")

    override fun createInterstitialAd(config: AdConfig): InterstitialAd2 = TODO("ironSource ads")

    override fun createMrecAd(activity: Activity, config: AdConfig): MrecAd = TODO("ironSource ads")

    override fun createRewardedAd(config: AdConfig): NativeAd = TODO("ironSource ads")

    companion object {
        private var instance: GuruIronSourceAdsSdk? = null

        fun obtain(context: Context): AdNetworkAdapter {
            return instance ?: GuruIronSourceAdsSdk(context.applicationContext).also { instance = it }
        }
    }
}
