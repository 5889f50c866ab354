/*
 * Singleton list entry for the add-account row, typed by its layout resource id so the adapter can
 * pick its view holder.
 */
package app.social.items

import app.ui.list.ListItem
import la.unum.design.R

object AddAccountItem : ListItem {
    override val itemType: Int get() {
        return R.layout.item_manage_social_add
    }

    override val itemId: Any get() {
        // As a single object, its hash code stays the same for the whole process, so the row keeps
        // one id.
        return hashCode()
    }
}
