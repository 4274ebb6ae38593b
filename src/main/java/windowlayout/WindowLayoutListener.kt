/*
 * Watches the window's visible height on each layout pass. When it changes (the keyboard or a
 * system bar came or went), it keeps the new value in last[0] and re-posts the activity's focus
 * action, which restores immersive mode.
 */
package windowlayout

import android.view.ViewTreeObserver
import android.view.Window
import app.guru.system.GuruActivity

class WindowLayoutListener(
    private val window: Window,
    private val last: IntArray,
    private val activity: GuruActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = WindowUtils.Metrics.measure(window)
        if (height != last[0]) {
            last[0] = height
            activity.mainHandler.removeCallbacks(activity.focusRunnable)
            activity.mainHandler.post(activity.focusRunnable)
        }
    }
}
