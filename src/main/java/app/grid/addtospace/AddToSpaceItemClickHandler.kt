package app.grid.addtospace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem

/**
 * Hands the tapped entry to the sheet; taps on a holder no longer in the adapter are dropped.
 */
class AddToSpaceItemClickHandler(
    private val viewHolder: BaseViewHolder<out ListItem>,
    private val listener: AddToSpaceAdapter.AddToSpaceItemClickListener,
    private val adapterItem: ItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        listener.onItemClicked(adapterItem.currentItem as AddToSpaceItem2)
    }
}
