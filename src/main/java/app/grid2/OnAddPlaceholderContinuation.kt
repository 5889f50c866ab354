package app.grid2

internal class OnAddPlaceholderContinuation(private val viewModel: GridSpaceFragmentViewModel) {

    suspend fun invokeSuspend() {
        // Creates exactly one placeholder per call.
        viewModel.createPlaceholderUseCase.createPlaceholders(1)
    }
}
