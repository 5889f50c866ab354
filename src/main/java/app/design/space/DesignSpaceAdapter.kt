/*
 * Turns each item's type, which is its layout resource id, into a view holder. Design spaces and
 * create-space rows get an ItemViewHolder with the matching click listener, and try-layout rows
 * get a GridSpaceViewHolder. DiffListAdapter asks viewHolderFactory for a holder by view type.
 */
package app.design.space

import android.view.LayoutInflater
import android.view.ViewGroup
import app.grid.addtospace.ItemViewHolder
import connectrow.ConnectRowBinding
import customtabs.ItemCarouselBinding
import filter.FilterNameBinding
import app.grid.GridSpaceViewHolder
import la.unum.design.R
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.ui.list.ListItem
import listener.OnDesignCreateSpaceItemClickedListener
import listener.OnDesignSpaceItemClickedListener
import listener.OnDesignTryLayoutListener

class DesignSpaceAdapter(
    private val onDesignSpaceItemClickedListener: OnDesignSpaceItemClickedListener,
    private val onDesignCreateSpaceItemClickedListener: OnDesignCreateSpaceItemClickedListener,
    private val onDesignTryLayoutListener: OnDesignTryLayoutListener
): DiffListAdapter<ListItem>() {
    /**
     * Built once per adapter, so every read of viewHolderFactory returns this same lambda. Any
     * view type other than the three layouts throws, so a new ListItem type needs its own branch
     * here.
     */
    private val itemFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ListItem> = { inflater, parent, viewType ->
        when (viewType) {
            R.layout.item_design_space -> {
                val binding = ItemCarouselBinding.inflateDesignSpace(inflater, parent, false)
                ItemViewHolder(binding, onDesignSpaceItemClickedListener)
            }
            // Create-space rows get the create-space listener, which QuickCreateSpaceClickListener
            // later casts to DesignFragment.
            R.layout.item_design_create_space -> {
                val binding = ConnectRowBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding, onDesignCreateSpaceItemClickedListener)
            }
            R.layout.item_try_layout -> {
                val binding = FilterNameBinding.inflate(inflater, parent, false)
                GridSpaceViewHolder(binding, onDesignTryLayoutListener)
            }
            else -> throw IllegalStateException("Unknown design space item type")
        }
    }

    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ListItem> get() = itemFactory
}
