package app.grid2

import app.grid2.GridSpaceFragmentViewModel.ViewEvent
import la.unum.design.core.domain.entity.space.Type

/**
 * Handles the edit action for the selected item.
 * Routes to album preview for album items or photo editor for photo items.
 */
suspend fun GridSpaceFragmentViewModel.onEditClicked() {
    /* Analytics event */
    analytics.trackEvent(
        "clicked_editor",
        mapOf(
            "media_type" to "image",
            "space_id" to selectedSpaceId,
        ),
    )

    /* Get the first selected item to determine type */
    val firstItem = getFirstSelectedItem()

    /* Route based on item type */
    when (firstItem?.itemType) {
        // No selection or any other item type reaches the else branch, and error() throws
        // IllegalStateException there.
        Type.ALBUM -> {
            /* Navigate album preview */
            getFirstSelectedItem()?.requireId()?.let {
                // The selected item is looked up again here; if that lookup returns null, no event
                // is sent.
                update(events, ViewEvent.PreviewAlbum(it))
            }
        }
        Type.PHOTO -> {
            /* Navigate photo editor */
            getFirstSelectedItem()?.let { update(events, ViewEvent.EditMedia(it)) }
        }
        else -> {
            // This throws, so the edit action must only be reachable with an album or photo
            // selected.
            error("Invalid edit button state")
        }
    }
}
