package app.editor.filter

import android.view.View
import app.colorpicker.ItemViewHolder
import app.ui.list.BaseViewHolder
import app.editor.FilterListener
import app.filter.FilterGroup

class FilterNameClickListener(
    private val holder: BaseViewHolder<*>,
    private val group: ItemViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // -1 means the holder has no adapter position, and such clicks are ignored.
        if (holder.adapterPosition != -1) {
            val l = group.listener as FilterListener
            val g = group.item as FilterGroup
            l.onFilterGroupSelected(g)
        }
    }
}
