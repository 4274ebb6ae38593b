/*
 * Holds engine settings read by Gson from JSON, with an integer strategy, an optional unit id and
 * an open map of extra values.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AdEngineConfig(
    @SerializedName("strategy") val strategy: Int,
    @SerializedName("fa_unit_id") private val faUnitIdValue: String? = null,
    @SerializedName("config") val config: Map<String, Any> = emptyMap()
) : Serializable {
    /**
     * Falls back to "default" when fa_unit_id is absent or null.
     */
    val faUnitId: String
        get() = faUnitIdValue ?: "default"
}
