/*
 * One collage layout option shown as a row in the picker list.
 */
package collage.selection

import app.ui.list.ListItem
import la.unum.design.R
import la.unum.design.collage.introduction.CollageAlignment

data class CollageItem(
    val drawable: Int,
    val column: Int,
    val row: Int,
    val position: CollageAlignment
) : ListItem {
    override val itemType: Int
        get() = R.layout.item_make_collage
    /**
     * Identity comes from the alignment alone, so items with equal positions count as the same row
     * when diffing.
     */
    override val itemId: Any
        get() = position
}
