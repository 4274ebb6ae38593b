/*
 * Base class for an interstitial ad tied to one engine, ad unit and platform, built on the event
 * handler with the engine id: load returns whether a load started, release drops the ad.
 */
package interstitial

import app.ads3.AdEventHandler
import guru.ads.fusion.engine.AdPlatform

abstract class InterstitialAd2(
    val engineId: Int,
    val adUnitId: String,
    val platform: AdPlatform
) : AdEventHandler(engineId) {

    abstract fun load(): Boolean
    abstract fun release()
}
