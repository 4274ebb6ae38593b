/*
 * Turns ad SDK listener callbacks into typed events pushed to an optional sink. Each ad is
 * flattened into a string-keyed map through adToMap, and each error through errorToMap. Until sink
 * is set, or after it is cleared, every callback is dropped silently. onAdDisplayed and
 * onAdImpression emit nothing.
 */
package ads.pigeon

import app.ads3.AdBase
import app.ads3.AdError2
import app.ads3.AdEventListener
import app.ads3.LoadFailedInfo
import app.ads3.RewardInfo
import com.google.crypto.tink.shaded.protobuf.g_2

public class AdEventForwarder: AdEventListener {
    var sink: EventSinkWrapper<g_2>? = null
    companion object {
        /**
         * A missing optional ad field becomes the string "unknown", except revenue, which stays
         * null when price is null. engine_id, ad_type and ad_platform are always present.
         */
        fun adToMap(ad: AdBase): Map<String, Any?> {
            return mapOf(
                Pair("engine_id", ad.engineId),
                Pair("ad_type", ad.adType.name),
                Pair("ad_platform", ad.adPlatform.name),
                Pair("ad_unit_id", ad.title ?: "unknown"),
                Pair("revenue", ad.price ?: null),
                Pair("format", ad.adType.label ?: "unknown"),
                Pair("waterfall_name", ad.landingUrl ?: "unknown"),
                Pair("placement", ad.imageUrl ?: "unknown"),
                Pair("network_name", ad.currency ?: "unknown"),
                Pair("network_placement", ad.creativeId ?: "unknown"),
                Pair("creative_id", ad.description ?: "unknown"),
                Pair("ad_review_creative_id", ad.adUnitId2 ?: "unknown"),
            )
        }

        /**
         * Returns null for a null error. A null info becomes an empty string, and a null waterfall
         * name becomes "unknown".
         */
        fun errorToMap(error: AdError2?): Map<String, Any?>? {
            return if(error == null) null else mapOf(
                Pair("error_code", error.errorCode),
                Pair("message", error.message),
                Pair("info", error.info() ?: ""),
                Pair("waterfall_name", error.waterfallName() ?: "unknown"),
            )
        }
    }

    override fun onAdLoaded(ad: AdBase) {
        sink?.sendEvent(
            AdLoaded(
            ad = AdInfo2(data = adToMap(ad))
        )
        )
    }

    override fun onAdClicked(ad: AdBase) {
        sink?.sendEvent(
            AdClickEvent(
            ad = AdInfo2(data = adToMap(ad))
        )
        )
    }

    override fun onAdClosed(ad: AdBase) {
        sink?.sendEvent(
            AdCompletedEvent(
            ad = AdInfo2(data = adToMap(ad))
        )
        )
    }

    override fun onAdDisplayed(ad: AdBase) {
    }

    override fun onRewarded(ad: AdBase, reward: RewardInfo?) {
        sink?.sendEvent(
            UserRewardedEvent(
            ad = AdInfo2(data = adToMap(ad)),
            reward= reward?.let { FusionRewardData(mapOf(Pair("reward_amount", it.amount))) })
        )
    }

    override fun onLoadFailed(loadFailedInfo: LoadFailedInfo) {
        // Load failures carry no AdBase, so this map is built from LoadFailedInfo directly. Its id
        // key is engineId in camel case, unlike adToMap, and it holds the nested error map or
        // null.
        sink?.sendEvent(
            AdLoadFailed(
            error = LoadFailedInfoData(
                mapOf(
                Pair("engineId", loadFailedInfo.engineId),
                Pair("ad_platform", loadFailedInfo.adPlatform.name),
                Pair("ad_type", loadFailedInfo.adType.name),
                Pair("ad_unit_id", loadFailedInfo.adUnitId),
                Pair("error", errorToMap(loadFailedInfo.error)),
            ))
            )

        )
    }

    override fun onAdImpression(ad: AdBase) {
    }

    override fun onAdShowFailed(ad: AdBase, error: AdError2?) {
        sink?.sendEvent(
            AdRewardEvent(
            ad = AdInfo2(data = adToMap(ad)),
            error= error?.let { FusionErrorData(errorToMap(it)!!) })
        )
    }

    override fun onAdExpired(ad: AdBase) {
        sink?.sendEvent(
            AdRevenuePaid(
            ad = AdInfo2(data = adToMap(ad))
        )
        )
    }

    override fun onAdCompleted(ad: AdBase) {
        sink?.sendEvent(
            AdHidden(
            ad = AdInfo2(data = adToMap(ad))
        )
        )
    }
}
