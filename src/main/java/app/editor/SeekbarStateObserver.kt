/*
 * Sets the seekbar from an availability value: only Available enables it, and only NotAvailable
 * hides it with INVISIBLE, which keeps its space.
 */
package app.editor

import android.view.View
import la.unum.design.editor.view.PhotoEditorFragment
import la.unum.design.editor.view.PhotoEditorFragmentViewModel

class SeekbarStateObserver(
    private val fragment: PhotoEditorFragment,
) : (PhotoEditorFragmentViewModel.Availability) -> Unit {
    override fun invoke(availability: PhotoEditorFragmentViewModel.Availability) {
        fragment.binding.seekbar.run {
            isEnabled = availability == PhotoEditorFragmentViewModel.Availability.Available
            // A value that is neither of these leaves the bar visible but disabled.
            visibility = if (availability == PhotoEditorFragmentViewModel.Availability.NotAvailable)
                View.INVISIBLE
            else
                View.VISIBLE
        }
    }
}
