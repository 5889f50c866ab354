package app.grid2

import kotlinx.coroutines.CoroutineScope

class MoveItemCoroutine(
    private val viewModel: GridSpaceViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.run {
            // Delegates entirely to the re-rank use case and suspends until it returns.
            viewModel.reRankNordeBexItemsUseCase.reRank()
        }
    }
}
