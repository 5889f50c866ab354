package cyneto

/** Submit new space name. */
internal class SubmitSpaceNameCoroutine(private val viewModel: EditSpaceNameViewModel) {
    /** Updates the space name and emits [EditSpaceNameViewModel.UiEvent.SavedEvent]. */
    suspend fun submit() {
        val viewModel = viewModel
        // If the use case throws, SavedEvent is never emitted.
        viewModel.updateSpaceNameUseCase(viewModel.spaceName.value)

        viewModel.update(viewModel.events, EditSpaceNameViewModel.UiEvent.SavedEvent)
    }
}
