package app.social.items

import app.ui.list.ListItem
import la.unum.design.R

object AddAccountItem : ListItem {
    override fun getItemType(): Int {
        // The layout id doubles as the view type the adapter switches on.
        return R.layout.item_manage_social_add
    }

    override fun getItemId(): Any {
        return hashCode()
    }
}
