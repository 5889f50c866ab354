/*
 * Re-ranks every item of the selected space through the base class and writes the items back to
 * the current space. The write is skipped when no current space id exists.
 */
package app.grid3

import app.account.repository.DataSource
import la.unum.design.core.domain.entity.space.NordeBexItem
import feed.source.CollageDataSource
import app.domain.repository.SpaceRepository

/** Re-applies ranks across all of a space's items. */
class ReRankNordeBexItemsUseCase(
    val spaceRepository: SpaceRepository,
    rankFactory: CollageDataSource
) : ReRankItemsUseCase(rankFactory) {

    override suspend fun getContents(): List<NordeBexItem> {
        val spaceId = spaceRepository.requireSelectedSpaceId()
        return spaceRepository.getSpaceContents(spaceId, DataSource.Default)
    }

    override suspend fun updateItems(boosted: List<NordeBexItem>) {
        spaceRepository.getCurrentSpace()?.id?.let { rootSpaceId ->
            spaceRepository.updateNordeBexItems(rootSpaceId, boosted)
        }
    }
}
