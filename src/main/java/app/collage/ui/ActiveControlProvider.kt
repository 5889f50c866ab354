package app.collage.ui

import kotlin.jvm.functions.Function0
import la.unum.design.grid.view.colage.CollageView

/**
 * The selection is read on each invoke, so later selection changes are seen.
 */
internal class ActiveControlProvider(
    private val view: CollageView
) : Function0<Positionable?> {
    /**
     * Returns null when the selected item is not Positionable.
     */
    override fun invoke(): Positionable? {
        return view.selectedItem as? Positionable
    }
}
