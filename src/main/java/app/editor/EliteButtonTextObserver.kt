/*
 * Sets the paywall button label to the try text for true and the subscribe text for false.
 */
package app.editor

import la.unum.design.R
import la.unum.design.editor.view.PhotoEditorFragment

class EliteButtonTextObserver(
    private val fragment: PhotoEditorFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) = fragment.run {
        binding.paywallCta.text = getString(if (it) R.string.editor_elite_button_try else R.string.editor_elite_button_subscribe)
        Unit
    }
}
