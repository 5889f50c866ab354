/*
 * Takes the item list handed in by the collector base class, keeps only social account items
 * sorted by name, and appends the add-account footer whenever that input is non-empty.
 */
package app.social.items

import app.ui.list.ItemsCollector
import app.ui.list.ItemsProvider
import app.ui.list.ListItem
import la.unum.design.grid.view.integration.social.SocialAccountItem

class SocialAccountItemSorter(
    factories: Set<@JvmSuppressWildcards ItemsProvider<ListItem>>
) : ItemsCollector<ListItem>(factories) {

    override suspend fun combine(itemsList: List<ListItem>): List<ListItem> {
        // Items of other types are dropped here, but the footer test below checks the unfiltered
        // input, so an input holding only other items yields just the footer.
        val items = itemsList
            .filterIsInstance<SocialAccountItem>()
            .sortedWith(SocialAccountNameComparator())

        // The footer is appended only when there is anything in the list.
        return items + listOfNotNull(
            AddAccountItem.takeIf { itemsList.isNotEmpty() }
        )
    }

    /**
     * Orders by name only, and sortedWith is stable, so accounts with equal names keep their input
     * order.
     */
    private class SocialAccountNameComparator : Comparator<SocialAccountItem> {
        override fun compare(a: SocialAccountItem, b: SocialAccountItem): Int =
            compareValues(a.name, b.name)
    }
}
