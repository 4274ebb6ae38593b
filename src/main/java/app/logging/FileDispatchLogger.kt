/*
 * A java.util.logging Logger for the log channel. Each record is handed to the given executor, which
 * writes it to rolling files "<prefix>.<generation>.log" in logDir (one handler per file set, shared
 * by every logger of that prefix), and, when switched on, to the console (System.out) and to the
 * OS log (Logcat, under the prefix as tag).
 */
package app.logging

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.Executor
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

internal class FileDispatchLogger(
    filePrefix: String,
    context: Context,
    private val executor: Executor
) : Logger(filePrefix, null) {
    init {
        level = Level.ALL
        useParentHandlers = false
        addHandler(fileHandler(File(logDir(context), "$filePrefix.%g.log")))
    }

    /** The outputs switched on when the record is logged are the ones it goes to. */
    override fun log(record: LogRecord) {
        val console = consoleEnabled
        val os = osEnabled
        executor.execute {
            super.log(record)
            if (console) {
                print(consoleFormatter.format(record))
            }
            if (os) {
                Log.println(priority(record.level), name, osFormatter.format(record).trimEnd())
            }
        }
    }

    companion object {
        private const val FILE_LIMIT = 1 shl 20
        private const val FILE_COUNT = 5

        @Volatile
        private var consoleEnabled = false

        @Volatile
        private var osEnabled = true

        private val consoleFormatter = LogDateFormatter()
        private val osFormatter = MessageOnlyFormatter()
        private val fileHandlers = HashMap<String, FileHandler>()

        fun setConsoleEnabled(enabled: Boolean) {
            consoleEnabled = enabled
        }

        fun setOSEnabled(enabled: Boolean) {
            osEnabled = enabled
        }

        /** Two FileHandlers on one pattern would lock each other out, so each pattern gets one. */
        private fun fileHandler(pattern: File): FileHandler = synchronized(fileHandlers) {
            fileHandlers.getOrPut(pattern.path) {
                pattern.parentFile!!.mkdirs()
                FileHandler(pattern.path, FILE_LIMIT, FILE_COUNT, true).apply {
                    formatter = LogDateFormatter()
                }
            }
        }

        private fun priority(level: Level): Int = when {
            level.intValue() >= Level.SEVERE.intValue() -> Log.ERROR
            level.intValue() >= Level.WARNING.intValue() -> Log.WARN
            level.intValue() >= Level.INFO.intValue() -> Log.INFO
            level.intValue() >= Level.FINE.intValue() -> Log.DEBUG
            else -> Log.VERBOSE
        }
    }
}
