/*
 * Abstract per-network adapter: each subclass names its AdPlatform, initializes that network from
 * an AdsProfile while being handed an SdkInitCallback, and builds banner, interstitial, MRec and
 * rewarded ads from an AdConfig. Only banner and MRec creation also need an Activity.
 */
package app.ads3

import android.app.Activity
import app.ads2.SdkInitCallback
import ads.banner2.BannerAd
import guru.ads.fusion.core.AdsProfile
import guru.ads.fusion.engine.AdPlatform
import interstitial.InterstitialAd2
import mrec.MrecAd
import rewarded.NativeAd

abstract class AdNetworkAdapter {
    abstract val adPlatform: AdPlatform

    abstract fun initialize2(
        adsProfile: AdsProfile,
        callback: SdkInitCallback,
    )

    abstract fun createBannerAd(
        activity: Activity,
        config: AdConfig,
    ): BannerAd

    abstract fun createInterstitialAd(
        config: AdConfig,
    ): InterstitialAd2

    abstract fun createMrecAd(
        activity: Activity,
        config: AdConfig,
    ): MrecAd

    abstract fun createRewardedAd(
        config: AdConfig,
    ): NativeAd
}
