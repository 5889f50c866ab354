package app.editor.filter

import android.view.View
import app.colorpicker.ItemViewHolder
import app.ui.list.BaseViewHolder

class FilterNameClickListener(
    private val holder: BaseViewHolder<*>,
    private val group: ItemViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // -1 means the holder has no adapter position, and such clicks are ignored.
        if (holder.adapterPosition != -1) {
            val l = group.listener
            val g = group.group
            l.onFilterGroupSelected(g)
        }
    }
}
