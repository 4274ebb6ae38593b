/*
 * The ads code's one logger, called under several names (Logger2.i/d/w/e, info/error/warning/notice,
 * logError, and the Logger.log/e/debug forms). Each line goes to logcat under its tag and, once
 * FusionAdsSdk.initialize has set logger, also to that java.util.logging logger (its rotating file).
 */
package logging

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

object Logger2 {
    /** Set by the first FusionAdsSdk.initialize, which then creates the file logger. */
    val initialized = AtomicBoolean(false)

    var logger: java.util.logging.Logger? = null

    fun d(tag: String, message: String) = write(Log.DEBUG, tag, message)

    fun i(tag: String, message: String) = write(Log.INFO, tag, message)

    fun w(tag: String, message: String) = write(Log.WARN, tag, message)

    fun e(tag: String, message: String) = write(Log.ERROR, tag, message)

    fun log(tag: String, message: String) = d(tag, message)

    fun debug(tag: String, message: String) = d(tag, message)

    fun info(tag: String, message: String) = i(tag, message)

    fun notice(tag: String, message: String) = i(tag, message)

    fun warning(tag: String, message: String) = w(tag, message)

    fun error(tag: String, message: String) = e(tag, message)

    fun logError(tag: String, message: String) = e(tag, message)

    private fun write(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
        val level = when (priority) {
            Log.ERROR -> Level.SEVERE
            Log.WARN -> Level.WARNING
            Log.INFO -> Level.INFO
            else -> Level.FINE
        }
        logger?.log(level, "[$tag] $message")
    }
}
