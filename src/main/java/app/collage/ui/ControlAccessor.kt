/*
 * Wraps a CollageView as a no-argument function that reads its selection on each call, so callers
 * always see the latest one.
 */
package app.collage.ui

import app.sticker.OverlayItem
import la.unum.design.grid.view.colage.CollageView

internal class ControlAccessor(
    private val view: CollageView,
    private val variant: Int
) : () -> OverlayItem? {
    override fun invoke(): OverlayItem? {
        // Every variant resolves to the currently selected control
        return when (variant) {
            0 -> view.selectedItem
            else -> view.selectedItem
        }
    }
}
