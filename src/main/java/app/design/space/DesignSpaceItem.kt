/*
 * Wraps a Space for list display, keyed by the space's id and rendered with the design-space item
 * layout.
 */
package app.design.space

import app.ui.list.ListItem
import la.unum.design.R
import la.unum.design.core.domain.entity.space.Space

data class DesignSpaceItem(
    val name: String,
    val description: String?,
    val previewUrl: String?,
    val iconUrl: String?,
    val original: Space,
) : ListItem {
    override val itemId: Any
        get() = original.id

    override val itemType: Int
        get() = R.layout.item_design_space
}
