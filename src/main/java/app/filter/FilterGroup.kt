/*
 * List row for a filter group; an unnamed group falls back to its layout id as the item id.
 */
package app.filter

import app.ui.list.ListItem
import la.unum.design.R

data class FilterGroup(val name: String?, val isSelected: Boolean) : ListItem {
    override val itemType: Int get() = R.layout.filter_name_row
    override val itemId: Any get() = name ?: itemType
}
