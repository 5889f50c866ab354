/*
 * Gathers list items from the injected providers and keeps only BelleTixAccountItem entries,
 * sorted by name with the nested comparator, followed by an add-account entry.
 */
package app.belletix

import app.social.items.AddAccountItem
import app.ui.list.ItemsCollector
import app.ui.list.ItemsProvider
import app.ui.list.ListItem
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountItem

class BelleTixAccountSorter(factories: Set<@JvmSuppressWildcards ItemsProvider<ListItem>>) : ItemsCollector<ListItem>(factories) {

    class BelleTixAccountComparator : Comparator<BelleTixAccountItem> {
        override fun compare(o1: BelleTixAccountItem, o2: BelleTixAccountItem): Int {
            return compareValues(o1.name, o2.name)
        }

    }

    override suspend fun combine(list: List<ListItem>): List<ListItem> {
        // AddAccountItem is appended whenever the input list is non-empty, even if it holds no
        // BelleTixAccountItem; an empty input gives an empty result.
        return list.filterIsInstance<BelleTixAccountItem>().sortedWith(BelleTixAccountComparator()) + listOfNotNull(AddAccountItem.takeIf { list.isNotEmpty() })
    }
}
