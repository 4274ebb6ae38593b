/*
 * Serves the Flutter logging channel. onHandleMethod reads each call's arguments, wraps the work
 * in a Runnable and queues it on one single-thread executor, so tasks run one at a time in arrival
 * order. Results are posted back through a main-looper Handler, since Flutter expects
 * MethodChannel.Result to be answered on the platform main thread. The loggers map and the lazy
 * main logger are touched only from those queued tasks.
 */
package app.logging

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.reply.ReplyIntTask
import app.reply.ReplyNullTask
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.FilenameFilter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger

/**
 * 日志接口控制器
 */
internal class LogChannelController(
    private val context: Context,
    messenger: BinaryMessenger
) {
    /**
     * Shared by all instances and used for logWithLevel calls whose "lvl" entry is 0.
     */
    companion object {
        private val defaultLevel: Level = DefaultLogLevel()
    }

    /**
     * Subclassed because Level's name-and-value constructors are protected; the third argument
     * names its resource bundle.
     */
    private class DefaultLogLevel : Level("default", 2627, "app.guru.log")

    private val channel =
        MethodChannel(messenger, "app.guru.persistent.LOG").apply {
            setMethodCallHandler(this@LogChannelController::onHandleMethod)
        }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One worker thread means tasks never overlap, which lets the plain HashMap below go
     * unsynchronized and keeps log writes in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Built on first use, which happens inside an executor task, and handed the same executor.
     */
    private val lazyLogger = lazy {
        FileDispatchLogger("guru.ads.MAIN", context, executor)
    }
    /**
     * Per-tag loggers for logWithLevel, read and filled only on the executor thread.
     */
    private val loggers = HashMap<String, Logger>()
    private val logger: Logger get() = lazyLogger.value

    /**
     * Arguments are read before queuing, so a missing one fails its !! here, on the handler's
     * thread, rather than in the worker; a method with no branch gets no task and is answered as
     * not implemented.
     */
    private fun onHandleMethod(call: MethodCall, result: MethodChannel.Result) {
        val task: Runnable? = when (call.method) {
            "v" -> {
                // The five one-letter methods write the string to Logcat at the matching priority
                // under TAG.
                val msg = call.arguments<String>()!!
                Runnable { android.util.Log.v(TAG, msg) }
            }
            "d" -> {
                val msg = call.arguments<String>()!!
                Runnable { android.util.Log.d(TAG, msg) }
            }
            "i" -> {
                val msg = call.arguments<String>()!!
                Runnable { android.util.Log.i(TAG, msg) }
            }
            "w" -> {
                val msg = call.arguments<String>()!!
                Runnable { android.util.Log.w(TAG, msg) }
            }
            "e" -> {
                val msg = call.arguments<String>()!!
                Runnable { android.util.Log.e(TAG, msg) }
            }
            "getAllLogFilePaths" -> {
                val arguments = call.arguments<List<String>>()!!
                val filters = arguments.map(::FileNameMatchFilter).toTypedArray<FilenameFilter>()
                Runnable {
                    val state = listFileGroups(context, excludeDefault = true, filters = filters)
                    // The reply is the size of what listFileGroups returns, an Int, not the paths
                    // themselves.
                    mainHandler.post(ReplyIntTask(result, state.size))
                }
            }
            "compressLogs" -> {
                // Expects a three-item list [days, dirName, fileName]; fewer items throw on
                // destructuring, and empty names become null, e.g. [7, "", "a.zip"] gives
                // CompressOptions(7, null, "a.zip").
                val (logDays, dirName, fileName) = call.arguments<List<Any>>()!!
                val compressOptions = CompressOptions(
                    logDays as Int,
                    (dirName as String).takeIf(String::isNotEmpty),
                    (fileName as String).takeIf(String::isNotEmpty)
                )
                Runnable {
                    val compressedFilePath = DiskLogSystem.compressLogs(context, compressOptions)
                    mainHandler.post {
                        result.success(compressedFilePath)
                    }
                }
            }
            "compressLogs2" -> {
                // A null argument is treated as an empty string rather than rejected.
                val arguments = call.arguments<String>() ?: ""
                Runnable {
                    val compressedFilePath = DiskLogSystem.compressLogs2(context, arguments)
                    mainHandler.post {
                        result.success(compressedFilePath)
                    }
                }
            }
            "deleteCompressedLogRecords" -> {
                val arguments = call.arguments<Int>()!!
                Runnable {
                    val changed = DiskLogSystem.deleteCompressedLogRecords(context, arguments)
                    mainHandler.post {
                        result.success(changed)
                    }
                }
            }
            "getCompressedLogRecords" -> {
                Runnable {
                    val records = DiskLogSystem.getCompressedLogRecords(context)
                    mainHandler.post {
                        result.success(records)
                    }
                }
            }
            "getSafely" -> {
                val key = call.arguments<String>()!!
                Runnable {
                    // Until SecurePersistenceProc reports it is initialized, the reply is null and
                    // the store is not read.
                    if (!SecurePersistenceProc.preInitCheck.isInitialized()) {
                        mainHandler.post {
                            result.success(null as String?)
                        }
                    } else {
                        val value = SecurePersistenceProc.getSafely(key)
                        mainHandler.post {
                            result.success(value)
                        }
                    }
                }
            }
            "putSafely" -> {
                // The map is unpacked inside the task, so a missing or non-string "key" or "value"
                // throws on the executor thread, not in the handler.
                val arguments = call.arguments<Map<*, *>>()!!
                Runnable {
                    val key = arguments["key"]!! as String
                    val value = arguments["value"]!! as String
                    SecurePersistenceProc.putSafely(key, value)

                    mainHandler.post {
                        result.success(null as String?)
                    }
                }
            }
            "logWithLevel" -> {
                val arguments = call.arguments<Map<*, *>>()!!
                val message = arguments["msg"]!! as String
                // A "lvl" entry equal to 0 sends the message to the shared main logger at
                // defaultLevel; any other value, including absence, takes the named-level path.
                if (arguments["lvl"] == 0) {
                    Runnable { logger.log(defaultLevel, message) }
                } else {
                    val levelName = arguments["lv"]!! as String
                    val tag = arguments["tag"] as String?

                    Runnable {
                        // Level.parse accepts a standard name such as "WARNING" or an integer
                        // string; anything else throws IllegalArgumentException inside the task.
                        val logLevel = Level.parse(levelName)
                        val logger = if (tag != null) {
                            // Created once per tag and reused on later calls with the same tag.
                            loggers.computeIfAbsent(tag) {
                                FileDispatchLogger(tag, context, executor)
                            }
                        } else {
                            // Without a tag a fresh logger is built on every call and not cached.
                            FileDispatchLogger(
                                filePrefix = "guru.ads.DEFAULT",
                                context = context,
                                executor = executor
                            )
                        }
                        logger.log(logLevel, message)
                    }
                }
            }
            "listLogs" -> {
                Runnable {
                    val logRecords = DiskLogSystem.getLogRecords(context)
                    mainHandler.post {
                        result.success(logRecords)
                    }
                }
            }
            "enableConsole" -> {
                val enable = call.arguments<Boolean>()!!
                Runnable {
                    // Sets a class-level flag on FileDispatchLogger, then replies null; enableOS
                    // does the same for its own flag.
                    FileDispatchLogger.setConsoleEnabled(enable)
                    mainHandler.post(ReplyNullTask(result))
                }
            }
            "enableOS" -> {
                val enable = call.arguments<Boolean>()!!
                Runnable {
                    FileDispatchLogger.setOSEnabled(enable)
                    mainHandler.post(ReplyNullTask(result))
                }
            }
            else -> null
        }
        when {
            task != null -> {
                executor.execute(task)
            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
