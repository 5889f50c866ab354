package app.grid2

import app.items.ContentGridItem

internal class MoveItemContinuation(private val viewModel: GridSpaceFragmentViewModel, private val fromIndex: Int, private val toIndex: Int) {

    suspend fun invokeSuspend() {
        // Grid positions count the items that come before the first content item. Example: first
        // content at 1, so position 3 becomes 2.
        val firstContentIndex = viewModel.gridItems.value.indexOfFirst { it is ContentGridItem }
        viewModel.moveNordeBexItem.moveItem(viewModel.getMediaPreviews().map { it.original }, fromIndex - firstContentIndex, toIndex - firstContentIndex)
    }
}
