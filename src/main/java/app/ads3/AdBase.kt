/*
 * Abstract wrapper that pairs a network's raw ad object with its engine ID and ad type; subclasses
 * report the platform, unit ID, text, currency, price, creative ID, image and landing URLs.
 */
package app.ads3

import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

/**
 * 广告基类
 */
abstract class AdBase(
    val engineId: Int,
    val adType: AdType,
    val originAd: Any,
) {
    abstract fun getAdPlatform(): AdPlatform
    abstract fun getAdUnitId2(): String?

    abstract fun getTitle(): String?
    abstract fun getDescription(): String?
    abstract fun getCurrency(): String?
    abstract fun getPrice(): Double

    abstract fun getCreativeId(): String?
    abstract fun getImageUrl(): String?
    abstract fun getLandingUrl(): String?
}
