/*
 * Room database base class whose only DAO is an ItemRepository.
 */
package la.unum.design.local.rooms

import app.items.data.ItemRepository

import androidx.room.RoomDatabase

abstract class Database: RoomDatabase() {

    abstract fun dao(): ItemRepository
}
