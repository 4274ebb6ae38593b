/*
 * Describes one ad unit from JSON, with an optional slot id and a floor eCPM.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdUnitSpec(
    @SerializedName("ad_unit_id") val adUnitId: String,
    @SerializedName("ad_amz_slot_id") val adAmazonSlotId: String?,
    @SerializedName("floor_ecpm") val floorEcpm: Double = 0.0
) {
    /**
     * Divides the per-thousand value, so a floor_ecpm of 2500.0 gives 2.5.
     */
    val floor: Double
        get() = floorEcpm / 1000.0
}
