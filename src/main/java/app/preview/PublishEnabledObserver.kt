package app.preview

import app.layout.PreviewBinding

class PublishEnabledObserver(private val binding: PreviewBinding) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Inverted: a true value disables publish, and share is left untouched.
        binding.publish.isEnabled = !value
    }
}
