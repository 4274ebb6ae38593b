/*
 * GuruActivity's insets listener. When both status and navigation bars are hidden, any pending
 * focusRunnable is cancelled; while either bar shows, it is pushed back to run 1000 ms after the
 * latest inset change, so repeated dispatches leave a single pending run.
 */
package io.flutter.plugins.webviewflutter

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.guru.system.GuruActivity

class w0_2(private val c: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarsVisible = insets.isVisible(WindowInsetsCompat.Type.statusBars())
        val activity = c as GuruActivity
        if (!statusBarsVisible && !insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
            activity.mainHandler.removeCallbacks(activity.focusRunnable)
        } else {
            val handler = activity.mainHandler
            val runnable = activity.focusRunnable
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1000L)
        }
        return ViewCompat.onApplyWindowInsets(v, insets)
    }
}
