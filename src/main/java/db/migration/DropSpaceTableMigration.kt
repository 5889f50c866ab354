/*
 * Moves the Room schema from version 5 to 6 by dropping space_table, which discards every row it
 * held.
 */
package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class DropSpaceTableMigration: Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE space_table")
    }
}
