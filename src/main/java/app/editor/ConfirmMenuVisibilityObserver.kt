/*
 * Shows or hides the toolbar's confirm item for each received flag; if the menu lacks that item,
 * nothing happens.
 */
package app.editor

import la.unum.design.R
import la.unum.design.editor.view.PhotoEditorFragment

class ConfirmMenuVisibilityObserver(
    private val fragment: PhotoEditorFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.binding.toolbar.menu.findItem(R.id.confirm)?.apply {
            isVisible = it
        }
    }
}
