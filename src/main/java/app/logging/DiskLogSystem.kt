/*
 * Packs the log channel's files into zip archives and keeps a record of each archive made, in the
 * app's private preferences, so they can be listed and deleted later.
 */
package app.logging

import android.content.Context
import java.io.File
import java.io.FilenameFilter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * What compressLogs packs and where: the files written in the last [days] days, into the folder
 * [dir] of the app's cache ("compressed_logs" when null) under the name [file] (a timestamped name
 * when null).
 */
internal data class CompressOptions(val days: Int, val dir: String?, val file: String?)

internal object DiskLogSystem {
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000
    private const val PREFS = "compressed_log_records"
    private const val RECORDS = "records"

    fun compressLogs(context: Context, options: CompressOptions): String {
        val since = System.currentTimeMillis() - options.days * DAY_MILLIS
        val files = listFileGroups(context, excludeDefault = false, filters = emptyArray())
            .values.flatten().filter { it.lastModified() >= since }
        return zip(context, files, options.dir, options.file)
    }

    /** Packs every log file whose name starts with [prefix]; "" takes them all. */
    fun compressLogs2(context: Context, prefix: String): String {
        val filters = arrayOf<FilenameFilter>(FileNameMatchFilter(prefix))
        val files = listFileGroups(context, excludeDefault = false, filters = filters).values.flatten()
        return zip(context, files, null, null)
    }

    /** Deletes the archives made [days] or more days ago with their records; replies how many. */
    fun deleteCompressedLogRecords(context: Context, days: Int): Int {
        val now = System.currentTimeMillis()
        val (old, kept) = getCompressedLogRecords(context)
            .partition { now - File(it).lastModified() >= days * DAY_MILLIS }
        old.forEach { File(it).delete() }
        saveRecords(context, kept)
        return old.size
    }

    /** The paths of the archives made and not deleted, oldest first. */
    fun getCompressedLogRecords(context: Context): List<String> =
        prefs(context).getStringSet(RECORDS, emptySet())!!
            .filter { File(it).isFile }
            .sortedBy { File(it).lastModified() }

    /** The paths of all log files. */
    fun getLogRecords(context: Context): List<String> =
        listFileGroups(context, excludeDefault = false, filters = emptyArray())
            .values.flatten().map { it.path }

    private fun zip(context: Context, files: List<File>, dir: String?, file: String?): String {
        val folder = File(context.cacheDir, dir ?: "compressed_logs").apply { mkdirs() }
        val archive = File(folder, file ?: "logs_${System.currentTimeMillis()}.zip")
        ZipOutputStream(archive.outputStream()).use { out ->
            for (log in files) {
                out.putNextEntry(ZipEntry(log.name))
                log.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        saveRecords(context, getCompressedLogRecords(context) + archive.path)
        return archive.path
    }

    private fun saveRecords(context: Context, records: List<String>) {
        prefs(context).edit().putStringSet(RECORDS, records.toSet()).commit()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
