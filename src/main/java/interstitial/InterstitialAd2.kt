/*
 * Base class for a full-screen ad tied to one engine, ad unit and platform, built on the event
 * handler with the engine id: load returns whether a load started, show whether the loaded ad was
 * handed to the activity, release drops the ad (a later load makes a new one).
 */
package interstitial

import android.app.Activity
import app.ads3.AdEventHandler
import guru.ads.fusion.engine.AdPlatform

abstract class InterstitialAd2(
    val engineId: Int,
    val adUnitId: String,
    val platform: AdPlatform
) : AdEventHandler(engineId) {

    abstract fun load(): Boolean
    abstract fun show(activity: Activity, placement: String?): Boolean
    abstract fun release()
}
