/*
 * Carries an optional deep_link string value that defaults to null.
 */
package app.dynamiclinks

import rc.c

data class DeepLinkResponse(
  @c("deep_link") val deepLink: String? = null
)
