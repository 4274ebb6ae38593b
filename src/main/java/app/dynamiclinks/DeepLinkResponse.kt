/*
 * Carries an optional deep_link string value that defaults to null.
 */
package app.dynamiclinks

import com.google.gson.annotations.SerializedName

data class DeepLinkResponse(
  @SerializedName("deep_link") val deepLink: String? = null
)
