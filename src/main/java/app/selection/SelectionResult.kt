/*
 * Holds the number of selected items plus flags for the default menu and for each action icon to
 * show.
 */
package app.selection

data class SelectionResult(
    val count: Int,
    val isDefaultMenuEnabled: Boolean,
    val showShareIcon: Boolean,
    val showPreviewIcon: Boolean,
    val showReplaceIcon: Boolean,
    val showDeleteIcon: Boolean,
    val showSwapIcon: Boolean,
    val showEditIcon: Boolean,
    val showCreateAlbumIcon: Boolean,
)
