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
                Pair("ad_platform", ad.getAdPlatform().name),
                Pair("ad_unit_id", ad.getTitle() ?: "unknown"),
                Pair("revenue", ad.getPrice() ?: null),
                Pair("format", ad.adType.label ?: "unknown"),
                Pair("waterfall_name", ad.getLandingUrl() ?: "unknown"),
                Pair("placement", ad.getImageUrl() ?: "unknown"),
                Pair("network_name", ad.getCurrency() ?: "unknown"),
                Pair("network_placement", ad.getCreativeId() ?: "unknown"),
                Pair("creative_id", ad.getDescription() ?: "unknown"),
                Pair("ad_review_creative_id", ad.getAdUnitId2() ?: "unknown"),
            )
        }

        /**
         * Returns null for a null error. A null info becomes an empty string, and a null waterfall
         * name becomes "unknown".
         */
        fun errorToMap(error: AdError2?): Map<String, Any?>? {
            return if(error == null) null else mapOf(
                Pair("error_code", error.getErrorCode()),
                Pair("message", error.getMessage()),
                Pair("info", error.getNetworkErrorDetail() ?: ""),
                Pair("waterfall_name", error.getWaterfallName() ?: "unknown"),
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
            loadFailedInfo = LoadFailedInfoData(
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
