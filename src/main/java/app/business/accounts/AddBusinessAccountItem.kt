/*
 * Singleton list row using the add business account layout, identified by its own hash code.
 */
package app.business.accounts

import app.ui.list.ListItem
import la.unum.design.R

object AddBusinessAccountItem : ListItem {

    override val itemId: Any get() = hashCode()

    override val itemType: Int get() = R.layout.item_add_business_account
}
