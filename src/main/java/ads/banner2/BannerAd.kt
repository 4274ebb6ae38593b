/*
 * Base class for a banner ad tied to one ad unit and platform, built on the event handler with a
 * placement id. Subclasses report loaded, showing and destroyed state and implement load, show, hide
 * and destroy, which return whether they acted. The log helpers all write under one fixed category.
 */
package ads.banner2

import app.ads3.AdEventHandler
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import logging.Logger2

abstract class BannerAd(
    placementId: Int,
    val adUnitId: String,
    val adPlatform: AdPlatform
) : AdEventHandler(placementId) {

    /**
     * Built from the platform's string form so every log line names the platform.
     */
    val tag: String = "[BANNER-$adPlatform]"
    val adType: AdType = AdType.Banner

    fun logInfo(message: String) {
        Logger2.info("BannerAd", "$tag $message")
    }

    fun logError(message: String, error: Throwable?) {
        Logger2.error("BannerAd", "$tag $message")
    }

    fun logWarning(message: String) {
        Logger2.warning("BannerAd", "$tag $message")
    }

    fun warnDuplicateLoad(message: String) {
        Logger2.notice("BannerAd", "$tag duplicated load, destroy last")
    }

    abstract val isLoaded: Boolean
    abstract val isShowing: Boolean
    abstract val isDestroyed: Boolean

    abstract fun load(): Boolean
    abstract fun show(request: BannerShowRequest?): Boolean
    abstract fun hide(animDurationMs: Int): Boolean
    abstract fun destroy(): Boolean
}
