/*
 * Re-ranking template: subclasses supply the items and persist them, and reRank gives each item a
 * fresh rank in list order.
 */
package app.grid3

import la.unum.design.core.domain.entity.space.NordeBexItem
import feed.source.CollageDataSource

abstract class ReRankItemsUseCase(val rankFactory: CollageDataSource) {
    abstract suspend fun getContents(): List<NordeBexItem>
    abstract suspend fun updateItems(boosted: List<NordeBexItem>)

    suspend fun reRank() {
        val contents = getContents()
        // Needs at least contents.size ranks, because ranks[i] goes to item i.
        val ranks = rankFactory.fetchItemsCount(contents.size)
        val reRanked = contents.mapIndexed { i, item -> item.copy(rank = ranks[i]) }
        updateItems(reRanked)
    }
}
