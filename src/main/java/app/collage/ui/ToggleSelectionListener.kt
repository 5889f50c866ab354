/*
 * Toggles selection: picking the already-selected control passes null to clear it, while any other
 * control becomes selected.
 */
package app.collage.ui

import app.sticker.OverlayItem
import la.unum.design.grid.view.colage.CollageView

internal class ToggleSelectionListener(
    private val view: CollageView
) : OverlayItem.ControlSelectListener {
    override fun onControlSelected(control: OverlayItem) {
        val target = if (view.selectedItem == control) null else control
        view.applySelection(target)
    }
}
