/*
 * Disables the cancel button when given true and enables it when given false.
 */
package cyneto

import la.unum.design.grid.databinding.FragmentEditSpaceNameBinding

internal class SetInverseEnabledAction(private val binding: FragmentEditSpaceNameBinding) : (Boolean) -> Unit {
    override fun invoke(disabled: Boolean) {
        binding.cancelButton.isEnabled = !disabled
    }
}
