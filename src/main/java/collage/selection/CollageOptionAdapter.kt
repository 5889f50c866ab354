/*
 * Adapts collage options to list rows, inflating item_make_collage for each one and handing every
 * row the same click listener.
 */
package collage.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import app.colorpicker.ItemViewHolder
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import databinding.ItemMakeCollageBinding
import la.unum.design.R

class CollageOptionAdapter(
    private val listener: CollageItemListener
) : DiffListAdapter<CollageItem>() {
    /**
     * Any view type other than item_make_collage fails the check with IllegalStateException;
     * CollageItem always reports that layout as its type.
     */
    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<CollageItem> = { layoutInflater, viewGroup, viewType ->
        check(viewType == R.layout.item_make_collage) { "Unknown column" }
        ItemViewHolder(ItemMakeCollageBinding.inflate(layoutInflater, viewGroup, false), listener) as BaseViewHolder<CollageItem>
    }
}
