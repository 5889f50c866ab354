/*
 * Maps the checked state of the selected asset to an availability value and publishes it whenever
 * either source flow changes.
 */
package app.editor

import la.unum.design.editor.view.PhotoEditorFragmentViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import overlay.Asset

class IntensityVisibilityCollector(private val viewModel: PhotoEditorFragmentViewModel) {

    suspend fun collect() {

        combine(viewModel.checkedItems, viewModel.selectedItem) { intensities, key ->
                when {
                    // For a Lookup key, true gives Disabled, false gives Available, and no entry
                    // gives NotAvailable.
                    key is Asset.Lookup -> when (intensities[key]) {
                        true -> PhotoEditorFragmentViewModel.Availability.Disabled
                        false -> PhotoEditorFragmentViewModel.Availability.Available
                        null -> PhotoEditorFragmentViewModel.Availability.NotAvailable
                    }

                    else -> PhotoEditorFragmentViewModel.Availability.NotAvailable
                }
            }.collect {
            viewModel.update(viewModel.availability, it)
        }

    }

}
