/*
 * Prints the stack trace and debug-logs a failed preference save.
 */
package app.prefs

import android.util.Log

internal object LogSaveErrorAction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
        Log.d("Preference", "====> jdoe saveNewValue error!", p1)
    }
}
