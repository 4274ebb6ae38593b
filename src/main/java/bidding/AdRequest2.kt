/*
 * What a bid engine's load hands each bidder: the engine and the number of the load, for the load
 * log.
 */
package bidding

data class AdRequest2(val engineId: Int, val loadNumber: Int)
