/*
 * Click handler that does nothing while the holder's adapter position is RecyclerView.NO_POSITION,
 * and otherwise runs the current item's primary action through SpaceItemActions.
 */
package app.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.addtospace.ItemViewHolder
import app.ui.list.BaseViewHolder

class AddRowClickListener(
    private val viewHolder: BaseViewHolder<*>,
    private val item: ItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        (item.currentItem as SpaceItemActions).onPrimaryAction()
    }
}
