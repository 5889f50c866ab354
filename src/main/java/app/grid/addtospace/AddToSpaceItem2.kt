package app.grid.addtospace

import add.factory.AddItemType
import androidx.annotation.DrawableRes
import app.ui.list.ListItem
import la.unum.design.R

/**
 * One entry of the add-to-space sheet. Entries are told apart by their type.
 */
data class AddToSpaceItem2(
    @DrawableRes val iconRes: Int,
    val title: String,
    val addItemType: AddItemType,
    val subtitle: String? = null,
    val isPremium: Boolean = false,
) : ListItem {
    override val itemId: Any
        get() = addItemType
    override val itemType: Int
        get() = R.layout.item_add_to_space
}
