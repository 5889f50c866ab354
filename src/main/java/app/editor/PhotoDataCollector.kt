package app.editor

import kotlinx.coroutines.flow.collectLatest
import la.unum.design.editor.view.PhotoEditorFragmentViewModel

/**
 * Pushes the filter groups and active filter items into the view model.
 */
class PhotoDataCollector(private val viewModel: PhotoEditorFragmentViewModel) {
    /**
     * Groups are written before the active item. collectLatest drops an older result's work once a
     * newer result arrives.
     */
    suspend fun collect() = viewModel.filterItemsFactory.observe().collectLatest { result ->
        viewModel.update(viewModel.groups, result.groups)
        viewModel.update(viewModel.filters, result.items)
    }
}
