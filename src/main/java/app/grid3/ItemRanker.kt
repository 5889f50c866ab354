/*
 * Works out rank strings for items in an ordered list and records drag moves as rank overrides in
 * shared state. moveItem reads neighbouring ranks from the list and asks rankFactory for a new
 * rank at the front, at the back or between two items. saveRank then writes that rank into the
 * override map, keyed by item id. The list passed in must be in current display order.
 */
package app.grid3

import kotlinx.coroutines.flow.MutableStateFlow
import la.unum.design.core.domain.entity.space.NordeBexItem
import app.colors.PlaybackStateProvider
import feed.source.CollageDataSource
import timber.log.Timber

class ItemRanker(
    val rankFactory: CollageDataSource,
    val orderOverrideProvider: PlaybackStateProvider
) {
    /**
     * Returns the rank of the item at the given index.
     */
    fun getRankAt(contents: List<NordeBexItem>, index: Int): String {
        return contents[index].rank
    }

    fun rankBetween(start: String, end: String): String {
        Timber.d("Looking for rank between $start and $end")
        return rankFactory.fetchItemsByQuery(start, end, 1).first()
    }

    /**
     * Computes a new rank for the item at startIndex so that it lands at targetSlot,
     * and stores it as an order override.
     */
    public fun moveItem(
        contents: List<NordeBexItem>,
        startIndex: Int,
        targetSlot: Int
    ) {
        val movingItemId = contents[startIndex].requireId()
        // start and end are the indices of the first occurrences of the first and last items,
        // normally 0 and size - 1.
        val start = contents.indexOf(contents.first())
        val end = contents.indexOf(contents.last())

        when (targetSlot) {
            start -> {
                val referenceRank = contents[targetSlot].rank
                Timber.d("Looking for rank before $referenceRank")
                val newRank = rankFactory.searchItems(referenceRank, 1).first()
                saveRank(movingItemId, newRank)
            }
            end -> {
                val referenceRank = contents[targetSlot].rank
                Timber.d("Looking for rank after $referenceRank")
                val newRank = rankFactory.fetchItemsPage(referenceRank, 1).first()
                saveRank(movingItemId, newRank)
            }
            else -> {
                // Moving down from 1 to 3 takes a rank between items 3 and 4, so the item lands
                // after item 3; moving up from 4 to 2 takes one between items 1 and 2.
                val newRank = if (targetSlot > startIndex) {
                    rankBetween(contents[targetSlot].rank, contents[targetSlot + 1].rank)
                } else {
                    rankBetween(contents[targetSlot - 1].rank, contents[targetSlot].rank)
                }
                saveRank(movingItemId, newRank)
            }
        }
    }

    fun saveRank(
        movingItemId: String,
        newRank: String) {
        // Update the global state
        val currentOverrides = orderOverrideProvider.overrides().toMutableMap()
        currentOverrides[movingItemId] = newRank
        (orderOverrideProvider.state as MutableStateFlow<Map<String, String>>).value = currentOverrides
    }
}
