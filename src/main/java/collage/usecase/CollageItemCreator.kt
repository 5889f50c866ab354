package collage.usecase

import app.collage.ui.RowItem
import app.media2.MediaTypes
import feed.source.CollageDataSource
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import repository.SpaceRepository

class CollageItemCreator(
    private val spaceRepository: SpaceRepository,
    private val rankFactory: CollageDataSource,
) {
    suspend fun createItems(
        collageItems: List<RowItem>,
        refId: String?,
    ): List<NordeBexItem> {
        // With a refId, ranks come from searchItems, otherwise from fetchItemsCount; either way
        // one rank is asked for per row.
        val rankList = refId
            ?.let { rankFactory.searchItems(refId, collageItems.size) }
            ?: rankFactory.fetchItemsCount(collageItems.size)

        // Ranks match rows by position, so rankList needs at least collageItems.size entries or
        // indexing throws.
        val mappedItems = collageItems
            .mapIndexed { index, collageItem ->
                when (collageItem) {
                    is RowItem.MediaRow -> {
                        val media = collageItem.media
                        // Picked media is saved as local, typed from its MIME type.
                        NordeBexItem(
                            src = media.uri,
                            rank = rankList[index],
                            type = MediaTypes.toSpaceType(
                                MediaTypes.typeOf(media.mimeType),
                            ),
                            isLocal = true,
                        )
                    }

                    // Empty rows still take their rank, saved as placeholders.
                    RowItem.EmptyRow -> {
                        NordeBexItem(
                            rank = rankList[index],
                            type = Type.PLACEHOLDER,
                        )
                    }
                }
            }

        return spaceRepository.saveItems(spaceRepository.getSpaceId(), mappedItems)
    }
}
