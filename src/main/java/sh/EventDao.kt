/*
 * Reads and writes the events table. Rows wait with uploaded = 0 until a batch holding them is
 * confirmed; uploaded rows are kept for the retention days, then trimmed.
 */
package sh

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import uh.EventRecord

class EventDao(private val db: SupportSQLiteDatabase) {

    fun insertEvent(event: EventRecord): Long {
        val values = ContentValues().apply {
            put("event_name", event.eventName)
            put("timestamp", event.timestamp)
            put("priority", event.priority)
            put("content", event.content)
            put("uploaded", if (event.uploaded) 1 else 0)
        }
        return db.insert("events", SQLiteDatabase.CONFLICT_NONE, values)
    }

    /** The next rows to upload: lowest priority number first, then oldest. */
    fun loadEvents(count: Int): List<EventRecord> =
        query("SELECT * FROM events WHERE uploaded = 0 ORDER BY priority, timestamp, id LIMIT ?", count)

    /** Deletes uploaded rows older than the given number of days. */
    fun deleteOverflow(days: Int): Int =
        db.delete("events", "uploaded = 1 AND timestamp < ?", arrayOf(System.currentTimeMillis() - days * 86400000L))

    fun markUploaded(events: List<EventRecord>) {
        db.beginTransaction()
        try {
            for (event in events) {
                db.execSQL("UPDATE events SET uploaded = 1 WHERE id = ?", arrayOf(event.id))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Deletes every row older than [before]: the pair holds the uploaded rows deleted, then the
     * rows deleted before they were ever uploaded.
     */
    fun deleteExpired(before: Long): Pair<Int, Int> {
        db.beginTransaction()
        try {
            val uploaded = db.delete("events", "uploaded = 1 AND timestamp < ?", arrayOf(before))
            val pending = db.delete("events", "uploaded = 0 AND timestamp < ?", arrayOf(before))
            db.setTransactionSuccessful()
            return Pair(uploaded, pending)
        } finally {
            db.endTransaction()
        }
    }

    private fun query(sql: String, vararg args: Any): List<EventRecord> {
        val out = ArrayList<EventRecord>()
        db.query(sql, args).use { c ->
            while (c.moveToNext()) {
                out.add(
                    EventRecord(
                        id = c.getLong(c.getColumnIndexOrThrow("id")),
                        eventName = c.getString(c.getColumnIndexOrThrow("event_name")),
                        timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp")),
                        priority = c.getInt(c.getColumnIndexOrThrow("priority")),
                        content = c.getString(c.getColumnIndexOrThrow("content")),
                        uploaded = c.getInt(c.getColumnIndexOrThrow("uploaded")) != 0,
                    )
                )
            }
        }
        return out
    }
}
