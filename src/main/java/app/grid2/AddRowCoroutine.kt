package app.grid2

import billing.getLayoutType
import kotlinx.coroutines.CoroutineScope
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.grid.view.GridSpaceFragment

class AddRowCoroutine(private val viewModel: GridSpaceViewModel) :
    SuspendEventCoroutine<GridSpaceFragment.ViewAction,
    GridSpaceViewModel.ViewEvent> {

    override suspend fun CoroutineScope.run() {
        Logger2.info("Add row")
        val space: Space = viewModel.spaceRepository.getSpace()
        val len = space.getLayoutType()
        viewModel.analytics.trackEvent("clicked add more grids", mapOf("number_of_grids" to len))
        // The limit check gets the same layout length that was tracked, so the number of
        // placeholders created matches the number checked against the limit.
        viewModel.checkLimitAndRun(this, len) {
            viewModel.createPlaceholderUseCase.createPlaceholders(len)
            Logger2.info("Placeholder added")
        }
    }
}
