/*
 * Click handler that ignores clicks while the holder has no adapter position, and otherwise
 * triggers the current item's secondary action.
 */
package app.grid

import android.view.View
import app.grid.addtospace.ItemViewHolder
import app.ui.list.BaseViewHolder

class AddCollageClickListener(
    private val viewHolder: BaseViewHolder<*>,
    private val item: ItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (viewHolder.adapterPosition == -1) return
        (item.currentItem as SpaceItemActions).onSecondaryAction()
    }
}
