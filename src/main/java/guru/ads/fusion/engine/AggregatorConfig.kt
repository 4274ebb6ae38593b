/*
 * Carries one aggregator's settings read by Gson. The platform is kept as a raw code string,
 * alongside the raise rates, cache expiry and load timeout in seconds, a priority and the list of
 * ad units.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import model.ConfigEntry

@Keep
data class AggregatorConfig(
    @SerializedName("aggregator_id") val aggregatorId: String,
    @SerializedName("ad_platform") val adPlatform: String,
    @SerializedName("raise_rate") val raiseRate: Double,
    @SerializedName("self_raise_rate") val selfRaiseRate: Double?,
    @SerializedName("cache_expire_second") val cacheExpireInSecond: Double,
    @SerializedName("priority") val priority: Int,
    @SerializedName("ad_unit_ids") val adUnitIds: List<AdUnitSpec>,
    @SerializedName("load_timeout_second") val loadTimeoutInSecond: Double?
) : Serializable, ConfigEntry
