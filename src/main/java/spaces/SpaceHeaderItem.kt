/*
 * The single header row; its layout id doubles as its view type.
 */
package spaces

import app.ui.list.ListItem
import la.unum.design.R

object SpaceHeaderItem : ListItem {
    override val itemId: Any
        get() = hashCode()
    override val itemType: Int
        get() = R.layout.item_create_space_header
}
