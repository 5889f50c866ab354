/*
 * Switches the toolbar navigation icon between close for true and back for false, and on false
 * also resets the caption field.
 */
package app.preview

import app.ui2.hideSoftKeyboard
import la.unum.design.R
import la.unum.design.grid.view.preview.PreviewFragment

class NavigationIconObserver(private val fragment: PreviewFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.binding.toolbar.setNavigationIcon(
            if (value) {
                R.drawable.ic_close
            } else {
                R.drawable.ic_navigation_back
            }
        )
        if (!value) {
            fragment.binding.caption.apply {
                // Replaces whatever is in the field with the view model's current caption, then
                // hides the keyboard and drops focus.
                setText(fragment.viewModel.contentItemState.value.caption)
                hideSoftKeyboard()
                clearFocus()
            }
        }
    }
}
