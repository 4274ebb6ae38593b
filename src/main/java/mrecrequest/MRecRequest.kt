/*
 * An MRec show request: the placement Dart names, if any, and where the ad goes (x, y).
 */
package mrecrequest

data class MRecRequest(val placement: String?, val x: Float, val y: Float)
