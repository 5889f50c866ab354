/*
 * Forwards each new list of grid items to the fragment's adapter for display.
 */
package app.grid2

import app.grid.GridItem
import la.unum.design.grid.view.GridSpaceFragment

class ItemsUpdater(
    private val fragment: GridSpaceFragment
) : (List<GridItem>) -> Unit {

    override fun invoke(items: List<GridItem>) {
        fragment.adapter.submitItems(items)
    }
}
