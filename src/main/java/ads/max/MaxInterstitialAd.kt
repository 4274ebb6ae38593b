/*
 * The MAX interstitial ad MaxAdsSdk.createInterstitialAd builds. Its behaviour comes with the ad
 * formats (issue #5); until then load and release throw NotImplementedError.
 */
package ads.max

import android.content.Context
import app.ads3.AdConfig
import guru.ads.fusion.engine.AdPlatform
import interstitial.InterstitialAd2

internal class MaxInterstitialAd(
    val context: Context,
    val adConfig: AdConfig
) : InterstitialAd2(adConfig.engineId, adConfig.adUnitId, AdPlatform.MAX) {
    override fun load(): Boolean = TODO("MAX interstitial: issue #5")

    override fun release(): Unit = TODO("MAX interstitial: issue #5")
}
