/* Window measurements for the layout listener. */
package windowlayout

import android.graphics.Rect
import android.view.Window

object WindowUtils {
    object Metrics {
        /** The height of the window's visible frame: it shrinks while the keyboard shows. */
        @JvmStatic
        fun measure(window: Window): Int {
            val frame = Rect()
            window.decorView.getWindowVisibleDisplayFrame(frame)
            return frame.height()
        }
    }
}
