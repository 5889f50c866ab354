/*
 * Contract for a source that streams its current list of add entries.
 */
package add.factory

import app.grid.addtospace.AddToSpaceItem2
import kotlinx.coroutines.flow.Flow

interface AddItemsFactory {
    fun observe(): Flow<List<AddToSpaceItem2>>
}
