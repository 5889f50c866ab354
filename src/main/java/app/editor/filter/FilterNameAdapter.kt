/*
 * Shows filter groups as name rows through a diffing list adapter, building each row with the
 * colour-picker item holder and the shared filter listener. Commit submits a new list and, when a
 * selection value is passed, fires the selection callback, the same flow as the filter item
 * adapter.
 */
package app.editor.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.colorpicker.ItemViewHolder
import app.editor.FilterListener
import app.filter.FilterGroup
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.editor.databinding.FilterNameBinding
import la.unum.design.R

class FilterNameAdapter(val filterListener: FilterListener) : DiffListAdapter<FilterGroup>() {

    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<FilterGroup> =
        { inflater, parent, viewType ->
            when (viewType) {
                R.layout.filter_name_row -> {
                    val binding = FilterNameBinding.bind(
                        inflater.inflate(R.layout.filter_name_row, parent, false)
                    )
                    // The holder is cast to the group-typed base holder to meet the factory's
                    // declared type; type erasure means the generic part is not checked at
                    // runtime.
                    ItemViewHolder(binding, filterListener) as BaseViewHolder<FilterGroup>
                }
                else -> throw IllegalStateException("Unknown filter type item type")
            }
        }

    /** Called once after a commit that carries a selection; the host clears it when it runs. */
    var selectionCallback: (() -> Unit)? = null

    fun commit(items: List<FilterGroup>, selected: Any? = null) {
        submitItems(items)
        if (selected != null) selectionCallback?.invoke()
    }
}
