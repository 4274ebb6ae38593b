/*
 * Builds a lazy value for its target, chosen by kind. Kind 3: the activity's content FrameLayout,
 * which holds the layout with the Flutter fragment, so a view added to it covers the fragment.
 */
package initializers

import android.app.Activity
import android.widget.FrameLayout

class FrameLayoutInitializer(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> (target as Activity).findViewById<FrameLayout>(android.R.id.content)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
