/*
 * An interstitial show request: the placement Dart names, if any.
 */
package interstitialrequest

data class InterstitialShowRequest(val placement: String?)
