package app.grid2

import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.grid.view.GridSpaceFragment

class ItemsUpdater(
    private val fragment: GridSpaceFragment
) : (List<NordeBexItem>) -> Unit {

    override fun invoke(items: List<NordeBexItem>) {
        // Each emission hands the whole list to the adapter.
        fragment.adapter.submitList(items)
    }
}
