/*
 * Copies a new name into the field only when it differs, so the text watcher is not re-triggered
 * by its own echo.
 */
package cyneto

import la.unum.design.grid.databinding.FragmentEditSpaceNameBinding

internal class NameTextBinder(private val binding: FragmentEditSpaceNameBinding) : (String) -> Unit {
    override fun invoke(newName: String) {
        if (newName != binding.spaceName.text.toString()) binding.spaceName.setText(newName)
    }
}
