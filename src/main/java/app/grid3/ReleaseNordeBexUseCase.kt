package app.grid3

import app.domain.repository.SpaceRepository
import feed.source.CollageDataSource
import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * Use case used for releasing space content
 */
class ReleaseNordeBexUseCase(
    private val spaceRepository: SpaceRepository,
    private val rankFactory: CollageDataSource,
    private val deleteAlbumItemUseCase: DeleteAlbumItemUseCase
) {
    /**
     * Without a spaceId, ranks come from fetchItemsCount instead of searchItems; both are asked
     * for one rank per item.
     */
    suspend operator fun invoke(
        contentItems:  List<NordeBexItem>,
        albumId: String,
        spaceId: String?
    ) {
        // Assign rank to each space content item
        val ranks = spaceId?.let { rankFactory.searchItems(it, contentItems.size) }
            ?: rankFactory.fetchItemsCount(contentItems.size)
        // Item i takes ranks[i], so ranks must hold at least contentItems.size entries or indexing
        // throws.
        val nordeBexItems = contentItems.mapIndexed { index, nordeBexItem ->
            nordeBexItem.copy(rank = ranks[index])
        }

        // Release space's content items
        // The callers pass the grid's first rank as spaceId (the released items go before it), not a space.
        val releaseId = spaceRepository.requireSelectedSpaceId()
        // The album deletion below uses these re-ranked copies, not the original items.
        spaceRepository.createNordeBexItems(releaseId, nordeBexItems)

        // Delete the contentItems from the album content items
        deleteAlbumItemUseCase.deleteItem(albumId, nordeBexItems)
    }
}
