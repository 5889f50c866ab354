package app.grid2

internal class ExecuteSafelyLambda(val viewModel: GridSpaceFragmentViewModel) : () -> Unit {

    override fun invoke() {
        // Wraps the item move in runSafely, passing this same view model.
        viewModel.runSafely(viewModel, MoveItemCoroutine(viewModel))
    }
}
