/*
 * An immutable palette entry keyed by its colour value and drawn with the item_color layout.
 */
package app.colorpicker

import app.ui.list.ListItem
import la.unum.design.R

data class ColorItem(
  val color: Int,
  val isSelected: Boolean
) : ListItem {
  override val itemId
    get() = color

  override val itemType
    get() = R.layout.item_color
}
