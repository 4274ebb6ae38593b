/*
 * Where an MREC ad shows: an optional placement and the x, y of the ad.
 */
package mrec

data class ShowOptions(val placement: String?, val x: Float, val y: Float)
