package app.grid2

import app.grid2.GridSpaceViewModel.ViewEvent

class ColorMapClickCoroutine(
    private val viewModel: GridSpaceViewModel
) : SuspendAction {
    override suspend fun invoke() {
        // Only subscribers toggle hidden items. Everyone else gets the ShowLoading event instead.
        if (viewModel.subscriptionUseCase.isSubscribed()) {
            viewModel.toggleHiddenItems()
        } else {
            viewModel.update(viewModel.events, ViewEvent.ShowLoading)
        }
    }
}
