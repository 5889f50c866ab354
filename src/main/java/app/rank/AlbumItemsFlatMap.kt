package app.rank

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Flattens album contents into the grid: every album is observed together with its sorted
 * contents, and the flows of all items are combined into a single list.
 */
internal class AlbumItemsFlatMap(
    private val albumsRepository: FirestoreSpaceContentsRepository,
    private val spaceId: String,
) {
    /**
     * Emits the given list with its albums expanded, and keeps emitting while any album's contents
     * change.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<NordeBexItem>>,
        value: List<NordeBexItem>,
    ) {
        val itemFlows =
            value
                .map { item ->
                    val itemType = item.itemType
                    when (itemType) {
                        // Map each item to a flow that emits the item with sorted albumItems
                        // 1. If the item is an album, it will fetch its album items and sort them
                        Type.ALBUM ->
                            albumsRepository
                                .observeAlbumItems(spaceId, item.requireId())
                                .let { albumItems ->
                                    AlbumItemsMapFlow(albumItems, item, albumsRepository)
                                }
                        // 2. Otherwise, it will just return the item
                        else -> flowOf(item)
                    }
                }
        // Combining zero flows would emit nothing, so an empty list is passed through as is.
        val spaceItems =
            if (itemFlows.isEmpty()) {
                flowOf(value)
            } else {
                // Each combined list keeps the order of value. Nothing is emitted until every item
                // flow has emitted once.
                CombinedContentItemsFlow(itemFlows.toTypedArray())
                    .onStart { }
                    .distinctUntilChanged()
            }
        collector.emitAll(spaceItems)
    }
}
