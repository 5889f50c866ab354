package db.migration

import b1.a_2
import z0.b_2

class DropSpaceTableMigration: b_2(5, 6) {
    override fun a(database: a_2) {
        // Drops space_table outright; nothing here copies its rows first.
        database.w("DROP TABLE space_table")
    }
}
