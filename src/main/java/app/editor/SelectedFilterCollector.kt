/*
 * Combines the active filter type with the selected filters of each type, looks up the entry for
 * the active type, and publishes it as selectedItem, which IntensityVisibilityCollector reads.
 */
package app.editor

import la.unum.design.editor.view.PhotoEditorFragmentViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect

class SelectedFilterCollector(private val viewModel: PhotoEditorFragmentViewModel) {

    suspend fun collect() {

        combine(
                viewModel.activeFilterTypeProvider.state,
                viewModel.selectedFilterProvider.state
            ) { selection, filters -> filters[selection] }
        .collect {
            viewModel.update(viewModel.selectedItem, it)
        }
    }

}
