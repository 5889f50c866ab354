/*
 * Collects the items from every registered provider and reorders them, keeping only account rows
 * sorted by account id, with the add row after them.
 */
package app.business.accounts

import app.ui.list.ItemsCollector
import app.ui.list.ItemsProvider
import app.ui.list.ListItem

class BusinessAccountItemSorter(
    factories: Set<@JvmSuppressWildcards ItemsProvider<ListItem>>,
) : ItemsCollector<ListItem>(factories) {

    override suspend fun combine(list: List<ListItem>): List<ListItem> {
        // Items of any other type are dropped. Because the emptiness check below looks at the
        // unfiltered list, a list with no account rows but some other item still yields just the
        // add row.
        val accountItems: List<BusinessAccountItem> = list.filterIsInstance<BusinessAccountItem>()
        val sortedItems: List<BusinessAccountItem> = accountItems.sortedWith(AccountIdComparator())
        // The add entry is appended only when the combined list is not empty.
        return sortedItems + listOfNotNull(AddBusinessAccountItem.takeIf { list.isNotEmpty() })
    }

    /**
     * Uses compareValues on the ids, so rows follow the natural order of the id type.
     */
    private class AccountIdComparator : Comparator<BusinessAccountItem> {

        override fun compare(o1: BusinessAccountItem, o2: BusinessAccountItem): Int =
            compareValues(o1.account.id, o2.account.id)
    }
}
