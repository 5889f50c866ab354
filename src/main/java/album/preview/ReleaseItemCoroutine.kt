/*
 * Releases the items through the use case with the root item id and the first item's rank, which
 * may be null, then refreshes the album items.
 */
package album.preview

import la.unum.design.grid.view.album.AlbumPreviewFragmentViewModel
import la.unum.design.core.domain.entity.space.NordeBexItem

internal suspend fun AlbumPreviewFragmentViewModel.releaseItemCoroutine(items: List<NordeBexItem>) {
    releaseNordeBexUseCase(
        items,
        rootNordeBexItemId,
        getFirstNordeBexItem()?.rank,
    )

    refreshAlbumItems()
}
