package app.editor

import la.unum.design.core.extension.findNavController
import la.unum.design.editor.view.PhotoEditorFragment

/**
 * Action with no parameters that works on the fragment's NavController.
 *
 * @property fragment The PhotoEditorFragment instance.
 */
class NavigateUpAction(private val fragment: PhotoEditorFragment) : () -> Unit {

    /**
     * Calls the fragment's NavController, if one is available.
     */
    override fun invoke() {
        // Safe call: when the fragment has no NavController, invoking this does nothing.
        fragment.findNavController()?.navigateUp()
    }
}
