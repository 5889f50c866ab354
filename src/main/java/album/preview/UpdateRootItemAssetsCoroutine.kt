/*
 * Launches a coroutine on coroutineScope, so the call returns before the work is done. The
 * coroutine reads the root item of the selected space and copies the first album item's asset URL,
 * thumbnail URL and local URI onto it. It clears all three when the album is empty, then saves the
 * root.
 */
package album.preview

import la.unum.design.grid.view.album.AlbumPreviewFragmentViewModel
import kotlinx.coroutines.launch
import la.unum.design.core.domain.entity.space.NordeBexItem

internal fun AlbumPreviewFragmentViewModel.updateRootItemAssetsCoroutine() {
    coroutineScope.launch {
        val nordeBexRepository = getNordeBexItemUseCase.spaceRepository
        val selectedSpaceId = nordeBexRepository.requireSelectedSpaceId()
        val rootItem = nordeBexRepository.getNordeBexItem(selectedSpaceId, rootNordeBexItemId)

        // A missing root item ends the coroutine without saving anything.
        if (rootItem == null) {
            return@launch
        }

        // Only the first album item supplies the assets: with three album items, the root takes
        // item 0's URLs.
        val albumItem = rootItem.albumItems.firstOrNull()

        val updatedItem: NordeBexItem = if (albumItem != null) {
            rootItem.copy(
                assetURL = albumItem.assetURL,
                thumbnailURL = albumItem.thumbnailURL,
                localUri = albumItem.localUri,
            )
        } else {
        // Album is empty: clear the root's assets
            rootItem.copy(
                assetURL = null,
                thumbnailURL = null,
                localUri = null,
            )
        }

        // The save targets selectedSpaceId, the space the root item was read from.
        val updateRepository = updateNordeBexUseCase.spaceRepository
        updateRepository.updateNordeBexItems(
            selectedSpaceId,
            nordeBexItems = listOf(updatedItem),
        )
    }
}
