/*
 * Ignores null; otherwise disables the publish button when true and enables it when false.
 */
package app.preview

import la.unum.design.grid.databinding.FragmentMediaPreviewBinding

class PublishEnabledObserver(private val binding: FragmentMediaPreviewBinding) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        value ?: return
        binding.publish.isEnabled = !value
    }
}
