/*
 * Exposes an AdMob ad through the AdBase accessors, with the platform fixed to AdMob: the unit id,
 * the placement it was shown for and, for a paid event, the revenue (AdMob pays in micros). AdMob
 * reports no network, creative or waterfall to these ads. AdMobErrorInfo wraps AdMob's errors as
 * AdErrorInfo.
 */
package ads.admob

import app.ads3.AdBase
import app.ads3.AdError2 as AdErrorInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

internal class AdMobAdInfo(
    engineId: Int,
    adType: AdType,
    ad: Any,
    private val adUnitId: String,
    private val placement: String?,
    private val value: AdValue? = null
) : AdBase(engineId, adType, ad) {

    override fun getAdPlatform(): AdPlatform = AdPlatform.AdMob

    override fun getTitle(): String = adUnitId

    override fun getPrice(): Double = (value?.valueMicros ?: 0L) / 1_000_000.0

    override fun getImageUrl(): String? = placement

    override fun getDescription(): String? = null

    override fun getCurrency(): String? = null

    override fun getLandingUrl(): String? = null

    override fun getAdUnitId2(): String? = null

    override fun getCreativeId(): String? = null
}

internal class AdMobErrorInfo(private val error: AdError) : AdErrorInfo {

    override fun getErrorCode(): Int = error.code

    override fun getMessage(): String = error.message

    override fun getWaterfallName(): String? = null

    override fun getNetworkErrorDetail(): String? = null
}
