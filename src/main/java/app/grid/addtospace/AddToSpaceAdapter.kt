/*
 * Backs the add-to-space list: every view type gets the same row, an ItemViewHolder over an
 * inflated AddToSpaceBinding that reports taps to the listener given here.
 */
package app.grid.addtospace

import android.view.LayoutInflater
import android.view.ViewGroup
import app.layout.AddToSpaceBinding
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.ui.list.ListItem

/**
 * Lists the add-to-space entries; every row is an AddToSpaceItem2.
 */
class AddToSpaceAdapter(
    private val listener: AddToSpaceItemClickListener
) : DiffListAdapter<ListItem>() {

    interface AddToSpaceItemClickListener {
        fun onItemClicked(item: AddToSpaceItem2)
    }

    /**
     * The view type argument is ignored.
     */
    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ListItem> = { inflater, parent, _ ->
        ItemViewHolder(AddToSpaceBinding.inflate(inflater, parent, false), listener)
    }
}
