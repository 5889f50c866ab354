package app.editor.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.editor.FilterListener
import app.filter.FilterItem
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import customtabs.ItemCarouselBinding
import la.unum.design.R

class FilterGroupAdapter(val filterListener: FilterListener) : DiffListAdapter<FilterItem>() {

    /**
     * Built once per adapter. Every holder it creates reports to the same filterListener.
     */
    private val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<out FilterItem> =
        { inflater, parent, viewType ->
            when (viewType) {
                // Only filter_row is supported. Any other view type throws IllegalStateException.
                R.layout.filter_row -> {
                    // attachToRoot is false because RecyclerView attaches the row itself.
                    val binding = ItemCarouselBinding.bind(
                        inflater.inflate(R.layout.filter_row, parent, false)
                    )
                    FilterItemViewHolder(binding, filterListener)
                }
                else -> throw IllegalStateException("Unknown filter group  item type")
            }
        }

    override fun getViewHolderFactory(): (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<out FilterItem> =
        viewHolderFactory
}
