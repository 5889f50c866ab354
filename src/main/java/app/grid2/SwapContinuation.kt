package app.grid2

import app.logging.Logger2

/**
 * Swaps the ranks of selected items. Each item receives the rank of the next item in the sequence,
 * with the last item wrapping around to get the first item's rank.
 */
suspend fun GridSpaceFragmentViewModel.onSwap() {
    // Each item takes the next item's rank and the last wraps around. For example, ranks 1, 4, 7
    // become 4, 7, 1.
    Logger2.log("Swap items")

    /* Sort selected items by rank to establish a consistent order */
    val orderedItems = getSelectedItems()
        .sortedBy { it.rank }

    /* Create new items list with swapped ranks */
    val updatedItems = orderedItems.mapIndexed { index, item ->
        val nextItem = if (index == orderedItems.size - 1) {
            // With a single selected item, its own rank is kept. With none selected, mapIndexed
            // never calls first().
            orderedItems.first() // Last item gets first item's rank
        } else {
            orderedItems[index + 1] // Get the next item's rank
        }

        /* Assign the next item's rank to the current item */
        item.copy(rank = nextItem.rank)
    }

    /* Update the space content with new ranks */
    val repository = updateNordeBexUseCase.repository
    // This writes to the repository's current space, not selectedSpaceId.
    repository.updateNordeBex(repository.currentSpaceId(), updatedItems)

    /* Analytics event */
    analytics.trackEvent("clicked_swap", null)
}
