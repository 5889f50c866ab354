/*
 * Merges items from every injected provider into one list ordered for the design-space screen.
 */
package app.design.space

import app.ui.list.ItemsCollector
import app.ui.list.ItemsProvider
import app.ui.list.ListItem
import la.unum.design.R

class SpaceItemSorter(
    factories: Set<ItemsProvider<ListItem>>,
) : ItemsCollector<ListItem>(factories) {
    // Design spaces go first; the try item is always appended last
    override suspend fun combine(list: List<ListItem>): List<ListItem> {
        // sortedWith is stable, so each group keeps its incoming order. With S for design-space
        // items, [A, S1, B, S2] becomes [S1, S2, A, B, TryItemViewType].
        return list
            .sortedWith { a, b ->
                when {
                    a.itemType == R.layout.item_design_space
                            && b.itemType != R.layout.item_design_space -> -1
                    a.itemType != R.layout.item_design_space
                            && b.itemType == R.layout.item_design_space -> 1
                    else -> 0
                }
            }
            .plus(TryItemViewType)
    }
}
