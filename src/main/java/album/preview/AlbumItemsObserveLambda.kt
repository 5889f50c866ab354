/*
 * Turns one snapshot of album contents, order overrides and media states into carousel items, off
 * the main thread on the default dispatcher.
 */
package album.preview

import app.colors.MediaStateProvider
import connection.ConnectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import la.unum.design.core.domain.entity.space.NordeBexItem
import logging.Logger2

class AlbumItemsObserveLambda(
    private val albumId: String,
    private val factory: AlbumItemsFactory
) {

    suspend operator fun invoke(
        orderOverride: Map<String, String>,
        contents: List<NordeBexItem>,
        brokenMediaItems: Set<MediaStateProvider.MediaState>
    ) = withContext(Dispatchers.Default) {
        Logger2.debug("Got ${contents.size} album [$albumId] items.")

        // An item whose id is in orderOverride takes that value as its rank, and the others keep
        // their own. Take items a with rank "2" and b with rank "3", with the override {b: "1"}:
        // sorting gives b, a. sortedBy is stable, so equal ranks keep the contents order.
        contents
            .map { content ->
                content.copy(rank = orderOverride[content.id] ?: return@map content)
            }
            .sortedBy(NordeBexItem::rank)
            .let(factory.createCarouselItemsUseCase::toMediaItems)
            .map {
                // The match is on the original item's id, and if several states share that id the
                // first one found wins.
                val brokenItem = brokenMediaItems.firstOrNull { mediaItem ->
                    mediaItem.mediaId == it.original.requireId()
                }
                // Items with no matching entry are set to ConnectionState.OK, which replaces any
                // state the mapper gave them.
                brokenItem?.let { broken -> it.copy(state = broken.state) } ?: it.copy(state = ConnectionState.OK)
            }
    }

}
