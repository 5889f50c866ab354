package app.editor

import kotlinx.coroutines.flow.collectLatest
import la.unum.design.editor.view.PhotoEditorFragmentViewModel

/**
 * Mirrors the active filter type into the view model's selected filter type.
 */
class ActiveFilterTypeCollector(private val viewModel: PhotoEditorFragmentViewModel) {
    /**
     * collectLatest cancels an unfinished update when a newer type arrives. This suspends until
     * the flow ends or the caller is cancelled.
     */
    suspend fun collect() = viewModel.activeFilterTypeProvider.observe().collectLatest {
        viewModel
            .update(
                viewModel.selectedFilterType,
                it
            )
    }
}
