/*
 * Base for grid cells: Grid type by default, not full-span, and span size 0 unless overridden.
 */
package app.grid

import app.ui.list.ListItem
import la.unum.design.core.domain.entity.space.Space

abstract class GridItem(
    val type: Space.Type = Space.Type.Grid
) : ListItem {
    open fun isFullSpan(): Boolean = false
    open fun getSpanSize(): Int = 0
}
