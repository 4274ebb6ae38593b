/*
 * Runs one action for its target, chosen by kind. Kind 2 (MainActivity.pendingRunnable): re-applies
 * the activity's focus action. Kind 4 (after the splash step): removes the splash view.
 */
package net.pubnative.lite.sdk.network

import android.view.ViewGroup
import app.guru.system.GuruActivity

class d(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as GuruActivity).focusRunnable.run()
            4 -> {
                val activity = target as GuruActivity
                activity.extraView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                activity.extraView = null
            }
        }
    }
}
