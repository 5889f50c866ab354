/*
 * Merges the items from all injected providers into one list ordered by ascending position.
 */
package fenlezo

import cyneto.BaseListItem

class SortedLayoutSettings(factories: Set<app.ui.list.ItemsProvider<BaseListItem>>) : app.ui.list.ItemsCollector<BaseListItem>(factories) {
    override suspend fun combine(items: List<BaseListItem>): List<BaseListItem> {
        return items.sortedWith(PriorityComparator())
    }

    class PriorityComparator : Comparator<BaseListItem> {
        override fun compare(o1: BaseListItem, o2: BaseListItem): Int {
            // Because sortedWith is stable, items that share a position keep the order they
            // arrived in.
            return compareValues(o1.position, o2.position)
        }
    }
}
