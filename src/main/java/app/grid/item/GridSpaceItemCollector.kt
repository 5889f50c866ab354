package app.grid.item

import app.grid.GridItem
import app.ui.list.ItemsCollector
import app.ui.list.ItemsProvider

/**
 * The grid's items: the lists of its item factories, flattened in the set's order.
 */
class GridSpaceItemCollector(
    factories: Set<@JvmSuppressWildcards ItemsProvider<GridItem>>,
) : ItemsCollector<GridItem>(factories) {
    override suspend fun combine(items: List<GridItem>): List<GridItem> = items
}
