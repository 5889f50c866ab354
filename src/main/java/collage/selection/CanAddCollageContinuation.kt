package collage.selection

// Turns the grid count into an item count and emits whether another collage may be added.
internal class CanAddCollageContinuation internal constructor(private val viewModel: MakeCollageFragmentViewModel, private val gridCount: Int) {
    /**
     * Emits exactly one result per call. The limit is checked against the counted items, not
     * gridCount.
     */
    suspend fun invokeSuspend() {
        val checkCount = viewModel.calculateCollageItemsCountUseCase.countItems(gridCount)
        if (viewModel.canAddMoreGrid.canAddMore(checkCount)) {
            viewModel.update(viewModel.collageEvents, CollageAccess.Granted)
        } else {
            viewModel.update(viewModel.collageEvents, CollageAccess.Denied)
        }
    }
}
