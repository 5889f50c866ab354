package app.grid.item

import app.grid.GridHeaderItem
import app.grid.GridItem
import app.grid.InstagramGridItem
import app.grid.ShiftGridItem
import app.ui.list.ItemsCollector
import app.ui.list.ItemsProvider

/**
 * The grid's items: the header, the shift's empty cells, the planned items, then the Instagram posts (the set has no
 * order of its own).
 */
class GridSpaceItemCollector(
    factories: Set<@JvmSuppressWildcards ItemsProvider<GridItem>>,
) : ItemsCollector<GridItem>(factories) {
    override suspend fun combine(items: List<GridItem>): List<GridItem> =
        items.sortedBy {
            when (it) {
                is GridHeaderItem -> 0
                is ShiftGridItem -> 1
                is InstagramGridItem -> 3
                else -> 2
            }
        }
}
