/*
 * Wraps a deep-link Uri; toString prints it as DeepLink(link='...').
 */
package app.dynamiclinks

import android.net.Uri

class DeepLink internal constructor(val link: Uri) {
    override fun toString(): String {
        return "DeepLink(link='$link')"
    }
}
