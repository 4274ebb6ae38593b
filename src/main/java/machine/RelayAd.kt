/*
 * The ad a test relay reports (sendRelayTestEvent): the engine's id and format, the TEST platform,
 * and the relayed ad info id as its unit; no network, no revenue.
 */
package machine

import app.ads3.AdBase
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.AdType

class RelayAd(engineId: Int, adType: AdType, adInfoId: Int) : AdBase(engineId, adType, adInfoId) {
    private val adUnitId = adInfoId.toString()

    override fun getAdPlatform(): AdPlatform = AdPlatform.Test

    override fun getAdUnitId2(): String? = null

    override fun getTitle(): String = adUnitId

    override fun getDescription(): String? = null

    override fun getCurrency(): String? = null

    override fun getPrice(): Double = 0.0

    override fun getCreativeId(): String? = null

    override fun getImageUrl(): String? = null

    override fun getLandingUrl(): String? = null
}
