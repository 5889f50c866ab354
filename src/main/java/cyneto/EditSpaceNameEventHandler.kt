/*
 * Handles edit-name screen events. On a saved event it hides the soft keyboard and pops the
 * fragment off the navigation back stack. Every other event is ignored.
 */
package cyneto

import androidx.navigation.fragment.findNavController
import app.ui2.hideSoftKeyboard
import la.unum.design.grid.view.solmerex.EditSpaceNameFragment

internal class EditSpaceNameEventHandler(
    private val fragment: EditSpaceNameFragment,
) : (EditSpaceNameViewModel.UiEvent) -> Unit {
    override fun invoke(event: EditSpaceNameViewModel.UiEvent) {
        if (event != EditSpaceNameViewModel.UiEvent.SavedEvent) {
            return
        }

        fragment.binding.root.hideSoftKeyboard()
        fragment.findNavController().popBackStack()
    }
}
