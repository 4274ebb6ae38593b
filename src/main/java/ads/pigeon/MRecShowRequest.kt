/*
 * Dart's MRec show request: an optional placement name and the x, y of the ad; sent as the list
 * [placementName, x, y].
 */
package ads.pigeon

data class MRecShowRequest(
    val placementName: String? = null,
    val x: Double,
    val y: Double
) {
    companion object {
        fun fromList(list: List<Any?>) =
            MRecShowRequest(list[0] as String?, list[1] as Double, list[2] as Double)
    }

    fun toList(): List<Any?> = listOf(placementName, x, y)
}
