package app.editor

import la.unum.design.editor.view.PhotoEditorFragmentViewModel
import li.t0_2
import overlay.Asset
import app.adapter.l_2

class IntensityVisibilityCollector(private val viewModel: PhotoEditorFragmentViewModel) {

    suspend fun collect() {

        l_2.m(
            t0_2(viewModel.checkedItems, viewModel.selectedItem) { intensities, key ->
                when {
                    // Only lookup assets get an availability from the map: true means disabled,
                    // false available, and a missing entry, like any other asset, not available.
                    key is Asset.Lookup -> when (intensities[key]) {
                        true -> PhotoEditorFragmentViewModel.Availability.Disabled
                        false -> PhotoEditorFragmentViewModel.Availability.Available
                        null -> PhotoEditorFragmentViewModel.Availability.NotAvailable
                    }

                    else -> PhotoEditorFragmentViewModel.Availability.NotAvailable
                }
            }
        ) {
            viewModel.update(viewModel.availability, it)
        }

    }

}
