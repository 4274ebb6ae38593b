/*
 * Packs predicates into one Function1, chosen by kind. AdEngineManager uses kind 0 to prune
 * cleared weak references; the Ogury kinds are in SdkActionDispatcher.
 */
package ad.strategy

import java.lang.ref.WeakReference

class ActionDispatcher(val kind: Int) : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return when (kind) {
            0 -> {
                // True when the referenced object has been collected
                val weakReference = p1 as WeakReference<*>
                weakReference.get() == null
            }
            else -> throw IllegalArgumentException("kind $kind is in SdkActionDispatcher")
        }
    }
}
