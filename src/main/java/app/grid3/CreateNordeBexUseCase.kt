/*
 * Builds uploading items for new media and stores them in the selected space through the
 * repository. Ranks come from a search on the query when one is given. They fall back to a
 * count-based batch when the query is null or the search yields null. Each media takes the rank at
 * its own index.
 */
package app.grid3

import app.media2.Media
import app.media2.toSpaceType
import app.media2.typeOf
import feed.source.CollageDataSource
import la.unum.design.core.domain.entity.space.NordeBexItem
import app.domain.repository.SpaceRepository

class CreateNordeBexUseCase(
    private val spaceRepository: SpaceRepository,
    private val rankFactory: CollageDataSource,
) {
    suspend fun createNordeBex(
        content: List<Media>,
        query: String?,
    ): List<NordeBexItem> {
        val searchRank = if (query != null) {
            rankFactory.searchItems(query, content.size)
        } else {
            null
        }

        val ranked = searchRank ?: rankFactory.fetchItemsCount(content.size)

        // ranked needs at least content.size entries, or the indexed read throws.
        val listOfContentItem = content
            .mapIndexed { index, media ->
                NordeBexItem(
                    rank = ranked[index],
                    itemType = typeOf(media.mimeType).toSpaceType(),
                    localUri = media.uri,
                    isUploading = true,
                )
            }

        return spaceRepository.createNordeBexItems(
            spaceId = spaceRepository.requireSelectedSpaceId(),
            nordeBexItems = listOfContentItem
        )
    }
}
