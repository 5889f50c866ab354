/*
 * Merges all injected factories into one stream that holds their current lists concatenated.
 */
package add.factory

import app.grid.addtospace.AddToSpaceItem2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CombinedAddItemsFactory(
    private val factories: Set<@JvmSuppressWildcards AddItemsFactory>
) : AddItemsFactory {

    override fun observe(): Flow<List<AddToSpaceItem2>> {
        // combine waits until every factory has emitted once, so each factory should emit
        // something early.
        return combine(factories.map {
            it.observe()
        }) { arr ->
            arr.toList().flatten()
        }
    }
}
