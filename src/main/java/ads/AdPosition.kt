/*
 * Where a banner goes: top, bottom, or along the start (left) or end (right) edge; left and right
 * are the names the banner layout uses for start and end.
 */
package ads

enum class AdPosition {
    top,
    bottom,
    start,
    end;

    companion object {
        val left = start
        val right = end
    }
}
