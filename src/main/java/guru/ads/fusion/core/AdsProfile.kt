/*
 * Configuration for FusionAdsSdk.initialize, which reads adPlatforms to choose which network
 * adapters to start and debugMode to decide whether the file logger also writes to parent
 * handlers; each adapter receives the whole profile. Optional keys are nullable or defaulted.
 */
package guru.ads.fusion.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import guru.ads.fusion.engine.AdPlatform
import java.io.Serializable

@Keep
data class AdsProfile(
    @SerializedName("ad_platforms")
    val adPlatforms: Set<AdPlatform>,
    @SerializedName("max_sdk_key")
    val maxSdkKey: String,
    @SerializedName("iron_source_sdk_key")
    val ironSourceAppKey: String?,
    @SerializedName("amazon_app_id")
    val amazonAppId: String?,
    @SerializedName("pubmatic_store_url")
    val pubmaticStoreUrl: String?,
    @SerializedName("uid2_token")
    val uid2Token: String?,
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("tp_creative_key")
    val tpCreativeKey: String = "",
    @SerializedName("debug_mode")
    val debugMode: Boolean = false,
    @SerializedName("segments")
    val segments: SegmentCollectionWrapper = SegmentCollectionWrapper(emptyList()),
    @SerializedName("max_disable_b2b_ad_unit_ids")
    val maxB2BDisabledAdUnitIds: List<String>?,
) : Serializable
