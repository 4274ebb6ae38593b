/*
 * Supplies the array of Room migrations to register. The array is empty, so no schema upgrade step
 * is supplied through it.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.AppLogger

object DatabaseMigrations {
    val migrations: Array<Migration>

    init {
        // The 1 to 2 migration is built but not put into the list.
        object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                AppLogger.log("migrate 1 to 2")
            }
        }
        migrations = arrayOf()
    }
}
