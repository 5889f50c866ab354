/*
 * A fixed list item whose id and view type are both its layout resource.
 */
package app.design.space

import app.ui.list.ListItem
import la.unum.design.R

object TryItemViewType : ListItem {
    override val itemId = R.layout.item_try_layout
    override val itemType = R.layout.item_try_layout
}
