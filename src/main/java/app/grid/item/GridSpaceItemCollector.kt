package app.grid.item

import app.grid.GridHeaderItem
import app.grid.GridItem
import app.grid.InstagramGridItem
import app.ui.list.ItemsCollector
import app.ui.list.ItemsProvider

/**
 * The grid's items: the header, the planned items, then the Instagram posts (the set has no order of its own).
 */
class GridSpaceItemCollector(
    factories: Set<@JvmSuppressWildcards ItemsProvider<GridItem>>,
) : ItemsCollector<GridItem>(factories) {
    override suspend fun combine(items: List<GridItem>): List<GridItem> =
        items.sortedBy { if (it is GridHeaderItem) 0 else if (it is InstagramGridItem) 2 else 1 }
}
