/*
 * Reads the view's selected item on each call and yields it as Positionable, or null when it is
 * not one.
 */
package app.collage.ui

import la.unum.design.grid.view.colage.CollageView

internal class ActiveMediaProvider(
    private val view: CollageView
) : () -> Positionable? {
    override fun invoke(): Positionable? {
        val selected = view.selectedItem

        return selected as? Positionable
    }
}
