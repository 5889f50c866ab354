/*
 * Turns collage grid rows into space items and saves them. It gets one rank per row from the data
 * source and maps media rows to items with their URI and a type derived from the MIME type. Empty
 * rows become placeholders, and the list goes to the repository for the selected space.
 */
package collage.usecase

import app.collage.ui.GridRow
import app.media2.toSpaceType
import app.media2.typeOf
import feed.source.CollageDataSource
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import app.domain.repository.SpaceRepository

internal class CollageItemCreator(
    private val spaceRepository: SpaceRepository,
    private val rankFactory: CollageDataSource,
) {
    suspend fun createItems(
        collageItems: List<GridRow>,
        refId: String?,
    ): List<NordeBexItem> {
        // With a refId, ranks come from searchItems, and without one from fetchItemsCount. Both
        // are asked for collageItems.size ranks, and rankList[index] throws if fewer come back.
        val rankList = refId
            ?.let { rankFactory.searchItems(refId, collageItems.size) }
            ?: rankFactory.fetchItemsCount(collageItems.size)

        val mappedItems = collageItems
            .mapIndexed { index, collageItem ->
                when (collageItem) {
                    is GridRow.RowItem -> {
                        val media = collageItem.media
                        NordeBexItem(
                            localUri = media.uri,
                            rank = rankList[index],
                            itemType = typeOf(media.mimeType).toSpaceType(),
                        )
                    }

                    GridRow.EmptyRow -> {
                        NordeBexItem(
                            rank = rankList[index],
                            itemType = Type.PLACEHOLDER,
                        )
                    }
                }
            }

        return spaceRepository.createNordeBexItems(spaceRepository.requireSelectedSpaceId(), mappedItems)
    }
}
