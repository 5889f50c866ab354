package app.grid2

import app.connection.ConnectionState
import app.colors.MediaStateProvider.MediaState
import app.selection.SelectionResult
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type

internal class ObserveSelectionContinuation(private val viewModel: GridSpaceFragmentViewModel) {

    suspend fun invokeSuspend(items: List<NordeBexItem>, mediaStates: Set<MediaState>, areItemsPreselected: Boolean): SelectionResult {
        // Preselected items are hidden and the preselection is cleared, so the result describes an
        // empty selection.
        val selectedItems = if (areItemsPreselected) {
            viewModel.hiddenNordeBexItemsProvider.hideItems(items)
            viewModel.gridItemSelectionProvider.preselectNoItem()
            emptyList()
        } else {
            items
        }
        val singleItem = selectedItems.singleOrNull()
        val isShareable = viewModel.getShareableItems(selectedItems).isNotEmpty()
        // Exactly one photo or video is needed; other item types may also be selected.
        val isPreviewable = selectedItems.count { it.itemType == Type.PHOTO || it.itemType == Type.VIDEO } == 1
        // An uploading item can be replaced only if it is uploading from this device or is already
        // synced.
        val isReplaceable = selectedItems.size == 1 && singleItem != null && (!singleItem.isUploading || singleItem.isUploadingFromThisDevice || singleItem.isSynced)
        val isDeletable = selectedItems.isNotEmpty()
        // Swap needs at least one non-placeholder, while album creation allows no placeholders at
        // all.
        val isSwappable = selectedItems.size > 1 && selectedItems.any { it.itemType != Type.PLACEHOLDER }
        // Editing is blocked while the item's media has any connection state other than OK.
        val isEditable = selectedItems.size == 1 && (singleItem?.itemType == Type.ALBUM || singleItem?.itemType == Type.PHOTO) && mediaStates.find { it.state != ConnectionState.OK && it.mediaId == singleItem?.id } == null
        val isCreateAlbumEnabled = selectedItems.size > 1 && selectedItems.none { it.itemType == Type.PLACEHOLDER }

        return SelectionResult(
            selectedItems.size,
            selectedItems.isEmpty(),
            isShareable,
            isPreviewable,
            isReplaceable,
            isDeletable,
            isSwappable,
            isEditable,
            isCreateAlbumEnabled,
        )
    }
}
