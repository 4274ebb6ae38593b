/*
 * One segment entry: an integer key with integer values, empty by default.
 */
package guru.ads.fusion.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SegmentWrapper(
    @SerializedName("k")
    val key: Int,
    @SerializedName("v")
    val values: List<Int> = emptyList(),
) : Serializable
