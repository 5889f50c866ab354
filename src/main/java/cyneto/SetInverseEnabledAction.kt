package cyneto

import app.layout.EditSpaceNameBinding

internal class SetInverseEnabledAction(private val binding: EditSpaceNameBinding) : (Boolean) -> Unit {
    /**
     * The flag is inverted, so true disables the cancel button.
     */
    override fun invoke(disabled: Boolean) {
        binding.cancelButton.isEnabled = !disabled
    }
}
