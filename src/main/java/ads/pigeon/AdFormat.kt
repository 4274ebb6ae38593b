/*
 * Where Dart asks for a banner: top, bottom, or a custom slot at the start or end edge. Sent as its
 * raw index.
 */
package ads.pigeon

enum class AdFormat(val raw: Int) {
    TOP(0),
    BOTTOM(1),
    CUSTOM_START(2),
    CUSTOM_END(3);

    companion object {
        fun ofRaw(raw: Int): AdFormat? = values().firstOrNull { it.raw == raw }
    }
}
