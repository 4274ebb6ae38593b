/*
 * The analytics event store: one SQLite table of events, opened once per process through
 * androidx.sqlite, with app.database.DatabaseMigrations applied when the schema version rises.
 */
package guru.core.analytics.data.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.database.DatabaseMigrations
import sh.EventDao

/**
 * Holds one open helper for guru_analytics.db and hands out the EventDao over its writable
 * database. The constructor is private, so getInstance is the only way in. Building the instance
 * does not open the file. The first eventDao call opens it through the lazy dao, which runs
 * onCreate on a new file or onUpgrade when VERSION exceeds the stored version.
 */
class GuruAnalyticsDatabase private constructor(val context: Context) {

    companion object {
        const val NAME = "guru_analytics.db"
        const val VERSION = 1

        @JvmStatic
        @Volatile
        var instance: GuruAnalyticsDatabase? = null
            private set

        /** Opens the store for this application, or returns the one already open for it. */
        @JvmStatic
        fun getInstance(context: Context): GuruAnalyticsDatabase {
            val app = context.applicationContext
            // Lock-free fast path. The stored instance counts only if it was built for this same
            // application context (compared by identity); otherwise a new one replaces it.
            instance?.takeIf { it.context === app }?.let { return it }
            // Checked again under the lock, so that threads racing past the fast path build just
            // one instance. @Volatile lets other threads' fast path see the write.
            return synchronized(this) {
                instance?.takeIf { it.context === app } ?: GuruAnalyticsDatabase(app).also { instance = it }
            }
        }
    }

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(NAME)
            .callback(object : SupportSQLiteOpenHelper.Callback(VERSION) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "event_name TEXT NOT NULL, timestamp INTEGER NOT NULL, priority INTEGER NOT NULL, " +
                            "content TEXT NOT NULL, uploaded INTEGER NOT NULL DEFAULT 0)"
                    )
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                    // Runs the migrations that lie within oldVersion..newVersion, lowest start
                    // first. For example, going from 1 to 3 runs 1->2 and then 2->3, and skips any
                    // migration ending above 3.
                    DatabaseMigrations.migrations
                        .filter { it.startVersion >= oldVersion && it.endVersion <= newVersion }
                        .sortedBy { it.startVersion }
                        .forEach { it.migrate(db) }
                }
            })
            .build()
    )

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one EventDao.
     */
    private val dao by lazy { EventDao(helper.writableDatabase) }

    fun eventDao(): EventDao = dao
}
