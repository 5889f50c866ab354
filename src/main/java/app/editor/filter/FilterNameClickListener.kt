/*
 * Handles a click on a filter group row by telling the group holder's listener which group was
 * selected, ignoring clicks while the holder has no adapter position. It expects that listener to
 * be a filter listener and the item a filter group.
 */
package app.editor.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.colorpicker.ItemViewHolder
import app.ui.list.BaseViewHolder
import app.editor.FilterListener
import app.filter.FilterGroup

class FilterNameClickListener(
    private val holder: BaseViewHolder<*>,
    private val group: ItemViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Clicks on a holder with no adapter position are ignored.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            (group.listener as FilterListener).onFilterGroupSelected(group.item as FilterGroup)
        }
    }
}
