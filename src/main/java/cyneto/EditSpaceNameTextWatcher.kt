/*
 * Sends each text edit to the edit-name view model. After every change it updates both the name
 * and its validity flag.
 */
package cyneto

import android.text.Editable
import android.text.TextWatcher
import la.unum.design.grid.view.solmerex.EditSpaceNameFragment

/** Simple [TextWatcher] implementation that forward the new name to [EditSpaceNameFragment]'s [EditSpaceNameViewModel]. */
internal class EditSpaceNameTextWatcher(
    private val fragment: EditSpaceNameFragment,
) : TextWatcher {
    /**
     * Only the final text matters, so the earlier callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val newName = s.toString()

        viewModel.update(viewModel.spaceName, newName)
        // A name is valid only if it has a non-whitespace character, so "" and "  " both give
        // false.
        viewModel.update(viewModel.isNameValid, newName.isNotEmpty() && !newName.isBlank())
    }
}
