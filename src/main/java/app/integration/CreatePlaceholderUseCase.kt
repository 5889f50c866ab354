/*
 * Creates count placeholder items in the selected space and returns the list the repository gives
 * back. They are ranked before the first existing item when there is one, and otherwise get fresh
 * ranks.
 */
package app.integration

import app.grid3.StreamNordeBexUseCase
import feed.source.CollageDataSource
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import logging.Logger2
import app.domain.repository.SpaceRepository

class CreatePlaceholderUseCase(
    private val spaceRepository: SpaceRepository,
    private val rankFactory: CollageDataSource,
    private val getFirstNordeBexItem: StreamNordeBexUseCase,
) {

    suspend operator fun invoke(count: Int): List<NordeBexItem> {
        // This is null when there is no first item, which sends the code straight to
        // fetchItemsCount.
        val before = getFirstNordeBexItem()?.rank
        // Fall back to fresh ranks when none could be made before the first item
        val items = (if (before != null) {
            Logger2.info("Creating placeholder before $before")
            rankFactory.searchItems(before,count)
        } else {
            null
        }) ?: rankFactory.fetchItemsCount(count)
        // Placeholder i takes items[i], so ranks keep their source order. A count of 0 gives an
        // empty list.
        val images = (0 until count).map { i -> NordeBexItem(
            rank = items[i],
            itemType = Type.PLACEHOLDER
        )}
        // The result comes from the repository, not from the local images list.
        return spaceRepository.createNordeBexItems(spaceRepository.requireSelectedSpaceId(), images)
    }
}
