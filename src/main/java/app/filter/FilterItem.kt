/*
 * List row for one filter preview, drawn with the filter_row layout and keyed by color name, so
 * entries with equal color names share an id.
 */
package app.filter

import android.net.Uri
import app.ui.list.ListItem
import la.unum.design.R
import overlay.Asset

data class FilterItem(
    val image: Uri,
    val filter: Asset?,
    val colorName: String,
    val color: Int,
    val isSelected: Boolean
) : ListItem {
    override val itemType: Int get() = R.layout.filter_row
    override val itemId: Any get() = colorName
}
