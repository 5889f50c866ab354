package cyneto

import app.layout.EditSpaceNameBinding

internal class SetEnabledAction(
    private val binding: EditSpaceNameBinding,
) : (Boolean) -> Unit {
    /**
     * True enables the confirm button.
     */
    override fun invoke(enabled: Boolean) {
        binding.confirmButton.isEnabled = enabled
    }
}
