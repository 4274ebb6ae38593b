/*
 * Exposes a MaxAd through the AdBase accessors, with the platform fixed to MAX. Each getter reads
 * the wrapped MaxAd at call time, so values follow that object rather than a snapshot.
 */
package ads.max

import com.applovin.mediation.MaxAd
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType
import app.ads3.AdBase

/**
 * [AdBase] 的实现类，与 MAX 平台广告建立关联
 */
internal class MaxAdInfo(
    engineId: Int,
    adType: AdType,
    private val ad: MaxAd
) : AdBase(engineId, adType, ad) {

    private val platform = AdPlatform.MAX


    override fun getAdPlatform(): AdPlatform {
        return platform
    }

    override fun getTitle(): String {
        return ad.adUnitId
    }

    override fun getDescription(): String? {
        return ad.creativeId
    }

    override fun getCurrency(): String? {
        return ad.networkName
    }

    override fun getPrice(): Double {
        return ad.revenue
    }

    override fun getLandingUrl(): String? {

        // Reading the waterfall is guarded: a null waterfall, a null name or any throwable all
        // give "unknown", so this never returns null.
        try {
            val waterfall = ad.waterfall
            if (waterfall != null) {
                return waterfall.name ?: "unknown"
            }

        } catch (_: Throwable) {}

        return "unknown"
    }

    override fun getImageUrl(): String? {
        return ad.placement
    }

    override fun getAdUnitId2(): String? {
        return ad.adReviewCreativeId
    }

    override fun getCreativeId(): String? {
        return ad.networkPlacement
    }

}
