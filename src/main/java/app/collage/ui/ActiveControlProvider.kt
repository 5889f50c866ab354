/*
 * Returns the view's current selection cast to Positionable, or null when the cast fails.
 */
package app.collage.ui

import la.unum.design.grid.view.colage.CollageView

internal class ActiveControlProvider(
    private val view: CollageView
) : () -> Positionable? {
    override fun invoke(): Positionable? {
        return view.selectedItem as? Positionable
    }
}
