/*
 * Runs one action for its target, chosen by kind. Kind 1 (GuruActivity.focusRunnable): immersive
 * mode, the status and navigation bars hidden until the user swipes them in.
 */
package net.pubnative.lite.sdk.vpaid.helpers

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class a_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val window = (target as Activity).window
                WindowCompat.getInsetsController(window, window.decorView)?.apply {
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    hide(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
    }
}
