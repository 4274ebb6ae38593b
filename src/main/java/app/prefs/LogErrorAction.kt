/*
 * Passes a Throwable to the app-wide logger's error method.
 */
package app.prefs

import logging.AppLogger

internal object LogErrorAction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        AppLogger.error(p1)
    }
}
