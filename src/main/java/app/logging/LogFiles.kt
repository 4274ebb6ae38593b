/*
 * Where the log channel's files live: each FileDispatchLogger writes "<prefix>.<generation>.log"
 * files (generation 0 is the newest) into the "logs" folder of the app's private files.
 * listFileGroups gathers those files by logger prefix.
 */
package app.logging

import android.content.Context
import java.io.File
import java.io.FilenameFilter

/** Logcat tag of the channel's v/d/i/w/e methods. */
internal const val TAG = "GuruLog"

/** Prefix of the loggers that logWithLevel builds for calls without a tag. */
internal const val DEFAULT_LOG_PREFIX = "guru.ads.DEFAULT"

private val LOG_FILE_NAME = Regex("""(.+)\.(\d+)\.log""")

internal fun logDir(context: Context): File = File(context.filesDir, "logs")

/**
 * The log files, grouped by the prefix of the logger that wrote them, each group newest first. A
 * file is taken when any filter accepts its name, or always when there are no filters;
 * excludeDefault leaves out the untagged loggers' group. Lock files are not log files.
 */
internal fun listFileGroups(
    context: Context,
    excludeDefault: Boolean,
    filters: Array<FilenameFilter>
): Map<String, List<File>> {
    val files = logDir(context).listFiles { dir, name ->
        LOG_FILE_NAME.matches(name) && (filters.isEmpty() || filters.any { it.accept(dir, name) })
    } ?: return emptyMap()
    return files.sortedBy { LOG_FILE_NAME.matchEntire(it.name)!!.groupValues[2].toInt() }
        .groupBy { LOG_FILE_NAME.matchEntire(it.name)!!.groupValues[1] }
        .filterKeys { !excludeDefault || it != DEFAULT_LOG_PREFIX }
}
