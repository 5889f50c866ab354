/*
 * A single list-row holder serves three row kinds: colour swatches, collage choices and
 * filter-group names. Each public constructor fixes the kind, the binding and the listener, and
 * init attaches the click handler for that kind. bind casts the ListItem to the matching type,
 * stores it in item and fills the views. Click handlers read item and listener back from the
 * holder, so bind must run before any tap reaches them.
 */
package app.colorpicker

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.collage.ColorListener
import app.colorpicker.databinding.ItemColorBinding
import app.editor.FilterListener
import app.editor.databinding.FilterNameBinding
import databinding.ItemMakeCollageBinding
import app.editor.filter.FilterNameClickListener
import app.filter.FilterGroup
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import collage.selection.CollageItem
import collage.selection.CollageItemClickListener
import collage.selection.CollageItemListener
import la.unum.design.R

class ItemViewHolder private constructor(
  root: View,
  private val kind: Int,
  private val binding: Any,
  listener: Any
) : BaseViewHolder<ListItem>(root) {
  /**
   * Stored untyped, and each click handler casts it back to the listener type that came with its
   * kind.
   */
  val listener: Any
  /**
   * bind assigns this, so reading it before the first bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var item: Any

  constructor(binding: ItemColorBinding, colorListener: ColorListener) :
          this(binding.getRoot(), KIND_COLOR, binding, colorListener)

  constructor(binding: ItemMakeCollageBinding, listener: CollageItemListener) :
          this(binding.getRoot(), KIND_COLLAGE_ITEM, binding, listener)

  constructor(
    binding: FilterNameBinding,
    listener: FilterListener
  ) : this(binding.rootLayout as LinearLayout, KIND_FILTER, binding, listener)

  init {
    this.listener = listener
    // Any kind other than colour or collage falls through to the filter handler.
    root.setOnClickListener(
      when (kind) {
        KIND_COLOR -> ItemClickListener(this, this)
        KIND_COLLAGE_ITEM -> CollageItemClickListener(this, this)
        else -> FilterNameClickListener(this, this)
      }
    )
  }

  override fun bind(item: ListItem) {
    // The item must have the type that matches kind, or the cast throws ClassCastException.
    when (kind) {
      KIND_COLOR -> {
        val color: ColorItem = item as ColorItem
        this.item = color
        // Tints the swatch drawable with the colour, and shows the overlay only while isSelected
        // is true.
        val binding: ItemColorBinding = this.binding as ItemColorBinding
        (binding.color as TextView)
          .setCompoundDrawableTintList(ColorStateList.valueOf(color.color))
        (binding.selectionOverlay as FrameLayout)
          .setVisibility(if (color.isSelected) View.VISIBLE else View.GONE)
      }
      KIND_COLLAGE_ITEM -> {
        var collageItem: CollageItem = item as CollageItem
        this.item = collageItem
        // Places the collage item's drawable resource on the label's left side at its intrinsic
        // size.
        val binding: ItemMakeCollageBinding = this.binding as ItemMakeCollageBinding
        (binding.label as TextView)
          .setCompoundDrawablesWithIntrinsicBounds(
            (binding.label as TextView).getContext().getDrawable(collageItem.drawable),
            null,
            null,
            null
          )
      }
      else -> {
        val group: FilterGroup = item as FilterGroup
        this.item = group
        // A group with a null name is labelled with the editor_all_filters string, and the label's
        // selected state follows isSelected.
        val binding: FilterNameBinding = this.binding as FilterNameBinding
        (binding.label as TextView).setText(
          if (group.name != null) group.name
          else (binding.rootLayout as LinearLayout).context.getString(R.string.editor_all_filters)
        )
        (binding.label as TextView).setSelected(group.isSelected)
      }
    }
  }

  companion object {
    const val KIND_COLOR = 0
    const val KIND_COLLAGE_ITEM = 1
    const val KIND_FILTER = 2
  }
}
