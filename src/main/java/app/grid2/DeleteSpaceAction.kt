package app.grid2

import kotlinx.coroutines.CoroutineScope

class DeleteSpaceAction(
    private val viewModel: GridSpaceViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.run {
            // With no current space, nothing is deleted and no event is sent.
            val item = viewModel.spaceRepository.getCurrentSpace() ?: return@run
            viewModel.deleteSpaceUseCase.deleteSpace(item.id)
            // The confirmation is sent only after deleteSpace returns.
            viewModel.update(
                viewModel.events,
                GridSpaceViewModel.ViewEvent.ShowDeleteSpaceConfirmation(item.name)
            )
        }
    }
}
