/*
 * The MAX banner ad MaxAdsSdk.createBannerAd builds for an activity. Its behaviour comes with the ad
 * formats (issue #5); until then every member throws NotImplementedError.
 */
package ads.max

import android.app.Activity
import ads.banner2.BannerAd
import ads.banner2.BannerShowRequest
import app.ads3.AdConfig
import guru.ads.fusion.engine.AdPlatform

internal class MaxBannerAd(
    val activity: Activity,
    val adConfig: AdConfig
) : BannerAd(adConfig.engineId, adConfig.adUnitId, AdPlatform.MAX) {
    override val isLoaded: Boolean get() = TODO("MAX banner: issue #5")
    override val isShowing: Boolean get() = TODO("MAX banner: issue #5")
    override val isDestroyed: Boolean get() = TODO("MAX banner: issue #5")

    override fun show(request: BannerShowRequest?): Boolean = TODO("MAX banner: issue #5")

    override fun hide(animDurationMs: Int): Boolean = TODO("MAX banner: issue #5")
}
