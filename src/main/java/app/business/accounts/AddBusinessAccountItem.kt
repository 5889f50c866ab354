package app.business.accounts

import app.ui.list.ListItem
import la.unum.design.R

object AddBusinessAccountItem : ListItem {

    /**
     * A singleton, so its hash code is a stable id across list rebuilds.
     */
    override fun getItemId(): Any = hashCode()

    override fun getItemType(): Int = R.layout.item_add_business_account
}
