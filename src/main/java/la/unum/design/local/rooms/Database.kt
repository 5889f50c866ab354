package la.unum.design.local.rooms

import app.items.data.ItemRepository

import persistence.DatabaseDefinition

/**
 * Abstract, so the persistence layer supplies the implementation behind dao().
 */
abstract class Database: DatabaseDefinition() {

    abstract fun dao(): ItemRepository
}
