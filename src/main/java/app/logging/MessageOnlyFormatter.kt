/*
 * Emits only a record's formatted message and a newline, without timestamp or level; a null record
 * gives an empty string.
 */
package app.logging

import java.util.logging.Formatter
import java.util.logging.LogRecord

/**
 * Helper class to format log records into a simple string message.
 */
internal class MessageOnlyFormatter : Formatter() {
    override fun format(record: LogRecord?): String {
        if (record == null) return ""
        return formatMessage(record) + '\n'
    }
}
