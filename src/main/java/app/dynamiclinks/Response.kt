/*
 * Generic envelope: integer code, message text and nullable payload of type R.
 */
package app.dynamiclinks

import rc.c

data class Response<R>(
  @c("code") val code: Int = 0,
  @c("message") val message: String = "",
  @c("data") val data: R? = null
)
