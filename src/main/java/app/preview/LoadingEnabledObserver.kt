package app.preview

import app.layout.PreviewBinding

class LoadingEnabledObserver(private val binding: PreviewBinding) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // True means loading, so both share and publish are disabled.
        binding.share.isEnabled = !value
        binding.publish.isEnabled = !value
    }
}
