/*
 * Configuration for FusionAdsSdk.initialize, which reads adPlatforms to choose which network
 * adapters to start and debugMode to decide whether the file logger also writes to parent
 * handlers; each adapter receives the whole profile. Optional keys are nullable or defaulted.
 */
package guru.ads.fusion.core

import androidx.annotation.Keep
import guru.ads.fusion.engine.AdPlatform
import rc.c
import java.io.Serializable

@Keep
data class AdsProfile(
    @c("ad_platforms")
    val adPlatforms: Set<AdPlatform>,
    @c("max_sdk_key")
    val maxSdkKey: String,
    @c("iron_source_sdk_key")
    val ironSourceAppKey: String?,
    @c("amazon_app_id")
    val amazonAppId: String?,
    @c("pubmatic_store_url")
    val pubmaticStoreUrl: String?,
    @c("uid2_token")
    val uid2Token: String?,
    @c("user_id")
    val userId: String = "",
    @c("tp_creative_key")
    val tpCreativeKey: String = "",
    @c("debug_mode")
    val debugMode: Boolean = false,
    @c("segments")
    val segments: SegmentCollectionWrapper = SegmentCollectionWrapper(emptyList()),
    @c("max_disable_b2b_ad_unit_ids")
    val maxB2BDisabledAdUnitIds: List<String>?,
) : Serializable
