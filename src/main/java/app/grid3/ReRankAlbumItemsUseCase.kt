/*
 * Re-ranks the children of one album item. Contents are read from the selected space, the base
 * class applies new ranks, and the results replace that album's contents in the current space.
 */
package app.grid3

import app.account.repository.DataSource
import la.unum.design.core.domain.entity.space.NordeBexItem
import feed.source.CollageDataSource
import app.domain.repository.SpaceRepository

class ReRankAlbumItemsUseCase(
    val spaceRepository: SpaceRepository,
    rankFactory: CollageDataSource,
    val rootNordeBexItemId: String
) : ReRankItemsUseCase(rankFactory) {

    override suspend fun getContents(): List<NordeBexItem> {
        val spaceId = spaceRepository.requireSelectedSpaceId()
        // Only the items under rootNordeBexItemId in the current space are re-ranked.
        return spaceRepository.listAlbumContents(spaceId, rootNordeBexItemId, DataSource.Default)
    }

    override suspend fun updateItems(boosted: List<NordeBexItem>) {
        // Skipped silently when there is no current space or it has no id.
        spaceRepository.getCurrentSpace()?.id?.let { rootSpaceId ->
            spaceRepository.replaceAlbumContentItems(rootSpaceId, rootNordeBexItemId, boosted)
        }
    }
}
