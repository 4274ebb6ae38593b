/*
 * Maps the "imp" key to reportImp for Gson, defaulting to false.
 */
package guru.ads.max.adapter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GuruMaxParams(
  @SerializedName("imp")
  val reportImp: Boolean = false
)
