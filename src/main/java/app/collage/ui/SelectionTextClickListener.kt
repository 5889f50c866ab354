/*
 * Selecting a text sticker's control that is already selected first reports the sticker's text to
 * the view's click listener; the control is then selected either way.
 */
package app.collage.ui

import app.sticker.OverlayItem
import app.sticker.TextSticker
import la.unum.design.grid.view.colage.CollageView

internal class SelectionTextClickListener(
    private val view: CollageView,
    private val text: TextSticker
) : OverlayItem.ControlSelectListener {
    override fun onControlSelected(control: OverlayItem) {
        if (view.selectedItem == control) {
            view.onTextClickListener?.onTextClick(text.text)
        }
        view.applySelection(control)
    }
}
