/*
 * Acts on the view model's current state: with business accounts and a preferred space id it
 * selects that space and emits NavigateToDesign; without an id it emits ShowError.
 */
package app.publish5

class GoToDesignAction(
    private val viewModel: PublishViewModel,
) {
    suspend operator fun invoke() {
        // Reads a one-time snapshot; in Loading or Empty the call does nothing and emits no event.
        when (val state = viewModel.state.value) {
            is PublishViewModel.ViewState.HasBusinessAccounts -> {
                if (state.preferredSpaceId != null) {
                    // Select the space
                    viewModel.selectSpaceUseCase.selectSpace(state.preferredSpaceId)
                    // If a space was selected, navigate to design, otherwise show error
                    with(viewModel) { events.update(PublishViewModel.Event.NavigateToDesign) }
                } else {
                    with(viewModel) { events.update(PublishViewModel.Event.ShowError) }
                }
            }
            else -> {}
        }
    }

}
