/*
 * Process-wide in-memory cache of preference values keyed by preference key, holding at most 32
 * keys.
 */
package app.prefs

import android.util.LruCache

class KeyCache(maxSize: Int) : LruCache<String, Any>(maxSize) {

    // Every entry counts as one unit, so maxSize is the number of cached keys.
    override fun sizeOf(key: String, value: Any): Int {
        return 1
    }

    companion object {
        internal val INSTANCE = KeyCache(32)
    }
}
