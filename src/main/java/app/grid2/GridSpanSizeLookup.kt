/*
 * Sizes grid cells: items whose isFullSpan is true fill the layout manager's span count, and all
 * others take one span.
 */
package app.grid2

import androidx.recyclerview.widget.GridLayoutManager
import la.unum.design.grid.view.GridSpaceFragment

internal class GridSpanSizeLookup(
    private val fragment: GridSpaceFragment,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val viewModel = fragment.viewModel
        val maxSpanCount = layoutManager.spanCount

        return when {
            // Positions beyond the current item list get one span rather than indexing out of
            // range.
            position >= viewModel.gridItems.value.size -> 1
            viewModel.gridItems.value[position].isFullSpan() -> maxSpanCount
            else -> 1
        }
    }
}
