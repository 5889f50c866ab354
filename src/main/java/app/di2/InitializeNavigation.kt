/*
 * Picks the first screen from the login state: it posts OpenGraph(ROOT) to mainEvents when the
 * user repository reports a logged-in user, and OpenGraph(WELCOME) otherwise. ConsumeCallbacks
 * maps that event to a navigation graph.
 */
package app.di2

import la.unum.design.MainActivityViewModel

class InitializeNavigation(
    private val viewModel: MainActivityViewModel
) {
    suspend operator fun invoke() {
        if (viewModel.isLoggedInUseCaseUseCase.userRepository.isLoggedIn) {
            viewModel.update(
                viewModel.mainEvents,
                MainActivityViewModel.MainEvent.OpenGraph(MainActivityViewModel.StartScreen.ROOT)
            )
        } else {
            viewModel.update(
                viewModel.mainEvents,
                MainActivityViewModel.MainEvent.OpenGraph(MainActivityViewModel.StartScreen.WELCOME)
            )
        }
    }
}
