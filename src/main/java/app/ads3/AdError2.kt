/*
 * An ad network's error as the ad code passes it on: a code, a message, the waterfall it came from
 * and the network's own detail, if any (MaxErrorInfo wraps MAX's).
 */
package app.ads3

interface AdError2 {
    fun getErrorCode(): Int

    fun getMessage(): String

    fun getWaterfallName(): String?

    fun getNetworkErrorDetail(): String?
}
