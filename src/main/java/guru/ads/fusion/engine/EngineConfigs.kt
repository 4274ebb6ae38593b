/*
 * The typed engine configs AdEngineManager reads from AdEngineConfig.config with Gson, one per
 * format and strategy. A banner or MRec engine shows one ad unit of one platform. A default
 * interstitial or rewarded engine bids the ad units of one aggregator; a MAB engine bids those of
 * several. A field missing from the JSON is null, and creating the engine then fails.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DefaultBannerConfig(
    @SerializedName("ad_platform") val adPlatform: String,
    @SerializedName("ad_unit_id") val adUnitId: String,
    @SerializedName("ad_amz_slot_id") val adAmazonSlotId: String?
)

@Keep
data class DefaultMRecConfig(
    @SerializedName("ad_platform") val adPlatform: String,
    @SerializedName("ad_unit_id") val adUnitId: String,
    @SerializedName("ad_amz_slot_id") val adAmazonSlotId: String?
)

@Keep
data class DefaultInterstitialConfig(@SerializedName("aggregator") val aggregator: AggregatorConfig)

@Keep
data class DefaultRewardedConfig(@SerializedName("aggregator") val aggregator: AggregatorConfig)

@Keep
data class MabInterstitialConfig(@SerializedName("aggregators") val aggregators: List<AggregatorConfig>)

@Keep
data class MabRewardedConfig(@SerializedName("aggregators") val aggregators: List<AggregatorConfig>)
