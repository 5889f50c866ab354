/*
 * Builds uploading items for media added to an album and stores them in the selected space through
 * the repository. Ranks come from an album page lookup when an album id is given. They fall back
 * to a count-based batch when albumId is null or that lookup yields null. Each media takes the
 * rank at its own index.
 */
package app.grid3

import app.media2.Media
import app.media2.toSpaceType
import app.media2.typeOf
import feed.source.CollageDataSource
import la.unum.design.core.domain.entity.space.NordeBexItem
import app.domain.repository.SpaceRepository

class CreateAlbumContentUseCase (
    private val spaceRepository: SpaceRepository,
    private val rankFactory: CollageDataSource,
) {
    suspend fun createAlbumContent(
        title: String,
        content: List<Media>,
        albumId: String?,
    ): List<NordeBexItem> {
        val albumRank = if (albumId != null) {
            rankFactory.fetchItemsPage(albumId, content.size)
        } else {
            null
        }
        val ranked = albumRank ?: rankFactory.fetchItemsCount(content.size)

        // ranked must hold at least content.size entries, because media i reads ranked[i] and a
        // shorter list throws on indexing.
        val listOfContentItem = content
            .mapIndexed { index, media ->
                NordeBexItem(
                    rank = ranked[index],
                    itemType = typeOf(media.mimeType).toSpaceType(),
                    localUri = media.uri,
                    isUploading = true,
                )
            }

        // The title is what gets passed as the album item id, under the space id that
        // requireSelectedSpaceId returns.
        return spaceRepository.createAlbumContentItems(
            spaceId = spaceRepository.requireSelectedSpaceId(),
            albumNordeBexItemId = title,
            nordeBexItems = listOfContentItem
        )
    }
}
