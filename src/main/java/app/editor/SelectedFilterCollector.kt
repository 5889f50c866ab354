package app.editor

import la.unum.design.editor.view.PhotoEditorFragmentViewModel
import li.t0_2
import app.adapter.l_2

class SelectedFilterCollector(private val viewModel: PhotoEditorFragmentViewModel) {

    suspend fun collect() {

        // The selected item is the entry of the selected filters stored under the active filter
        // type.
        l_2.m(
            t0_2(
                viewModel.activeFilterTypeProvider.flow,
                viewModel.selectedFilterProvider.flow
            ) { selection, filters -> filters[selection] }
        ) {
            viewModel.update(viewModel.selectedItem, it)
        }
    }

}
