/*
 * Base class for an MREC ad tied to one engine, ad unit and platform, built on the event handler
 * with the engine id. Subclasses load, show at ShowOptions, hide and destroy, each returning
 * whether it acted. The log helpers all write under one fixed category.
 */
package mrec

import app.ads3.AdEventHandler
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import logging.Logger2

abstract class MrecAd(
    val engineId: Int,
    val adUnitId: String,
    val platform: AdPlatform
) : AdEventHandler(engineId) {

    val tag: String = "[MREC-$platform]"
    val adType: AdType = AdType.MRec

    fun log(message: String) {
        Logger2.info("MrecAd", "$tag $message")
    }

    fun logError(message: String, error: Throwable?) {
        Logger2.error("MrecAd", "$tag $message: $error")
    }

    abstract fun load(): Boolean
    abstract fun show(opts: ShowOptions?): Boolean
    abstract fun hide(): Boolean
    abstract fun destroy(): Boolean
}
