/*
 * Generic envelope: integer code, message text and nullable payload of type R.
 */
package app.dynamiclinks

import com.google.gson.annotations.SerializedName

data class Response<R>(
  @SerializedName("code") val code: Int = 0,
  @SerializedName("message") val message: String = "",
  @SerializedName("data") val data: R? = null
)
