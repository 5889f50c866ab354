/*
 * Shows filter items as rows through a diffing list adapter, creating one holder type per row and
 * handing each the shared filter listener so row clicks reach the host. Commit submits a new list
 * and may then fire the selection callback.
 */
package app.editor.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.editor.FilterListener
import app.filter.FilterItem
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.editor.databinding.FilterRowBinding
import la.unum.design.R

class FilterGroupAdapter(val filterListener: FilterListener) : DiffListAdapter<FilterItem>() {

    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<FilterItem> =
        { inflater, parent, viewType ->
            when (viewType) {
                R.layout.filter_row -> {
                    val binding = FilterRowBinding.bind(
                        inflater.inflate(R.layout.filter_row, parent, false)
                    )
                    FilterItemViewHolder(binding, filterListener)
                }
                else -> throw IllegalStateException("Unknown filter group  item type")
            }
        }

    /** Called once after a commit that carries a selection; the host clears it when it runs. */
    var selectionCallback: (() -> Unit)? = null

    fun commit(items: List<FilterItem>, selected: Any? = null) {
        submitItems(items)
        // Only whether a selection is passed matters, not its value; null skips the callback.
        if (selected != null) selectionCallback?.invoke()
    }
}
