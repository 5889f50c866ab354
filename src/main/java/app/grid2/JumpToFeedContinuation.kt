package app.grid2

import app.grid2.GridSpaceFragmentViewModel.ViewEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Scrolls the list to the first unselected item.
 * Only scrolls if the item is found in the list.
 */
suspend fun GridSpaceFragmentViewModel.onJumpToFeedClicked() {
    val allItems = gridItems.value

    /* Wait for the first emission of the unselected items */
    val unselectedItems = gridItems
        .map { items -> items.filter { it.selected == false } }
        .first()

    // first() throws NoSuchElementException when no item is unselected, including on an empty
    // grid.
    val targetIndex = allItems.indexOf(unselectedItems.first())

    /* Only scroll if we found a valid target */
    if (targetIndex >= 0) {
        // indexOf returns -1 when there is no equal item.
        update(events, ViewEvent.ScrollToPosition(targetIndex))
    }
}
