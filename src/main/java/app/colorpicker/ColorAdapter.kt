/*
 * Supplies the colour palette list. Its holder factory builds an ItemViewHolder for each colour
 * row, wired to the given ColorListener so that a tap reports the colour. COLORS is the fixed
 * palette with every entry unselected, so the selection has to be applied by building new items
 * before they reach the adapter.
 */
package app.colorpicker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.collage.ColorListener
import app.colorpicker.databinding.ItemColorBinding
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import la.unum.design.R

class ColorAdapter(val colorListener: ColorListener) : DiffListAdapter<ColorItem>() {

  override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ColorItem> =
    HolderFactory() as (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ColorItem>

  private inner class HolderFactory : (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<*> {
    override fun invoke(
      inflater: LayoutInflater,
      parent: ViewGroup,
      viewType: Int
    ): BaseViewHolder<*> {
      // Only the view type R.layout.item_color, which ColorItem reports as its itemType, gets a
      // holder. Any other view type throws IllegalStateException, so this adapter shows colour
      // rows only.
      return when (viewType) {
        R.layout.item_color -> {
          ItemViewHolder(ItemColorBinding.inflate(inflater, parent, false), colorListener)
        }
        else -> throw IllegalStateException("Unknown color")
      }
    }
  }

  companion object {
    /**
     * The 21 entries are all distinct colours, so no two share an item id, since ColorItem uses
     * the colour value as its id.
     */
    val COLORS = listOf(
      ColorItem(Color.parseColor("#FFFFFF"), false),
      ColorItem(Color.parseColor("#000000"), false),
      ColorItem(Color.parseColor("#E64A19"), false),
      ColorItem(Color.parseColor("#F57C00"), false),
      ColorItem(Color.parseColor("#FFA000"), false),
      ColorItem(Color.parseColor("#FBC02D"), false),
      ColorItem(Color.parseColor("#AFB42B"), false),
      ColorItem(Color.parseColor("#689F38"), false),
      ColorItem(Color.parseColor("#388E3C"), false),
      ColorItem(Color.parseColor("#00796B"), false),
      ColorItem(Color.parseColor("#0097A7"), false),
      ColorItem(Color.parseColor("#0288D1"), false),
      ColorItem(Color.parseColor("#1976D2"), false),
      ColorItem(Color.parseColor("#303F9F"), false),
      ColorItem(Color.parseColor("#512DA8"), false),
      ColorItem(Color.parseColor("#7B1FA2"), false),
      ColorItem(Color.parseColor("#C2185B"), false),
      ColorItem(Color.parseColor("#D32F2F"), false),
      ColorItem(Color.parseColor("#455A64"), false),
      ColorItem(Color.parseColor("#616161"), false),
      ColorItem(Color.parseColor("#5D4037"), false)
    )
  }
}
