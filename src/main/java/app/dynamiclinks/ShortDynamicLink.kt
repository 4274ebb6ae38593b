/*
 * Wraps a short-link Uri; toString prints it as ShortDynamicLink(shortLink=...).
 */
package app.dynamiclinks

import android.net.Uri

class ShortDynamicLink internal constructor(val shortLink: Uri) {
    override fun toString(): String {
        return "ShortDynamicLink(shortLink=$shortLink)"
    }
}
