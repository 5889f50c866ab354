/*
 * Disables both the share and publish buttons while the observed value is true and re-enables them
 * when it is false.
 */
package app.preview

import la.unum.design.grid.databinding.FragmentMediaPreviewBinding

class LoadingEnabledObserver(private val binding: FragmentMediaPreviewBinding) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        binding.share.isEnabled = !value
        binding.publish.isEnabled = !value
    }
}
