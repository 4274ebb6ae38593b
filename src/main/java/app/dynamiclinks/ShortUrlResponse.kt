/*
 * Carries an optional short_url string value that defaults to null.
 */
package app.dynamiclinks

import rc.c

data class ShortUrlResponse(
  @c("short_url") val shortUrl: String? = null
)
