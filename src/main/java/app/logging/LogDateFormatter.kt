/*
 * Formats a java.util.logging record as one line: a compact year-month-day 'T' hour-minute-second
 * stamp, the level name, the formatted message and a newline; a null record gives an empty string.
 */
package app.logging

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.logging.Formatter
import java.util.logging.LogRecord

internal class LogDateFormatter : Formatter() {
    private val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault())
    override fun format(record: LogRecord?): String {
        if (record == null) return ""
        val date: String = dateFormat.format(record.millis)
        return date + ' ' + record.level.name + ' ' + formatMessage(record) + '\n'
    }
}
