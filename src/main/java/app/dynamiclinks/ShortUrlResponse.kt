/*
 * Carries an optional short_url string value that defaults to null.
 */
package app.dynamiclinks

import com.google.gson.annotations.SerializedName

data class ShortUrlResponse(
  @SerializedName("short_url") val shortUrl: String? = null
)
