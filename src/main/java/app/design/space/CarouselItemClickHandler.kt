/*
 * On a tap, reads the row's current item, takes its space and passes it to the fragment view
 * model's onSpaceSelected inside runWithErrorHandling.
 */
package app.design.space

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.addtospace.ItemViewHolder
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import listener.OnDesignSpaceItemClickedListener

/**
 * A tap on a space row selects that space, the same way QuickCreateSpaceClickListener creates one.
 */
class CarouselItemClickHandler(
    private val viewHolder: BaseViewHolder<out ListItem>,
    private val spaceListener: OnDesignSpaceItemClickedListener,
    private val adapterItem: ItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A holder with no adapter position, as while its row is being removed, ignores the tap.
        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            // Throws ClassCastException if the listener is any other implementation.
            val listener = spaceListener as DesignFragment
            val space = (adapterItem.currentItem as DesignSpaceItem).original
            with(listener.viewModel) {
                runWithErrorHandling { onSpaceSelected(space) }
            }
        }
    }
}
