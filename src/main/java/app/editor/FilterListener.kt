package app.editor

import app.filter.FilterGroup
import app.filter.FilterItem

/** Receives taps on the editor's filter rows and filter group labels. */
interface FilterListener {
    fun onFilterItemClicked(item: FilterItem)

    fun onFilterGroupSelected(group: FilterGroup)
}
