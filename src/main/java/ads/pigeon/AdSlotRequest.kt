/*
 * Dart's banner show request: an optional placement name, position and offset; sent as the list
 * [placementName, position, offset].
 */
package ads.pigeon

data class AdSlotRequest(
    val placementName: String? = null,
    val position: AdFormat? = null,
    val offset: Double? = null
) {
    companion object {
        fun fromList(list: List<Any?>) =
            AdSlotRequest(list[0] as String?, list[1] as AdFormat?, list[2] as Double?)
    }

    fun toList(): List<Any?> = listOf(placementName, position, offset)
}
