/*
 * The log tree of an analytics session: appends each line, with its time, level and tag, to
 * today's file under the app's files/guru_analytics_logs (zipLogs packs that folder). With debug
 * on, lines also go to Logcat.
 */
package session

import android.content.Context
import android.util.Log
import logging.AppLogger
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SessionStarter(context: Context, private val debug: Boolean) : AppLogger.Tree() {

    companion object {
        fun logDir(context: Context): File = File(context.filesDir, "guru_analytics_logs")
    }

    private val dir = logDir(context)
    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    @Synchronized
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val now = Date()
        val level = "VDIWEA".getOrElse(priority - Log.VERBOSE) { '?' }
        try {
            dir.mkdirs()
            FileWriter(File(dir, "analytics-${dayFormat.format(now)}.log"), true).use {
                it.write("${timeFormat.format(now)} $level/${tag ?: "Analytics"}: $message\n")
                if (t != null) it.write(Log.getStackTraceString(t) + "\n")
            }
        } catch (e: Exception) {
            Log.w("Analytics", "log write failed: $e")
        }
        if (debug) {
            Log.println(priority, tag ?: "Analytics", message)
        }
    }
}
