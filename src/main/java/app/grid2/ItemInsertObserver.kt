package app.grid2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridSpaceAdapter
import app.grid.ShiftGridItem
import la.unum.design.grid.view.GridSpaceFragment

class ItemInsertObserver(
    private val adapter: GridSpaceAdapter,
    private val fragment: GridSpaceFragment,
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val items = adapter.items
        // don't scroll if a shift item is among the inserted items
        if (items.size > positionStart && positionStart + itemCount <= items.size) {
            if (adapter.items.subList(positionStart, positionStart + itemCount).any { it is ShiftGridItem }) {
                return
            }
        }

        // scroll to the inserted item if it's inserted in first row
        val manager = fragment.binding.list.layoutManager
        // Positions below spanCount are in the first row. For example, with 3 spans, inserts at
        // 0–2 scroll. The cast throws for other managers.
        if (positionStart < (manager as GridLayoutManager).spanCount) {
            fragment.binding.list.scrollToPosition(positionStart)
        }
    }
}
