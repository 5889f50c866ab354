/*
 * Shows the fragment's jump-to-feed view when given true, and removes it from layout with GONE
 * when given false.
 */
package app.grid2

import android.view.View
import la.unum.design.grid.view.GridSpaceFragment

class JumpToFeedVisibilityUpdater(
    private val fragment: GridSpaceFragment
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        fragment.binding.jumpToFeed.visibility = when {
            value -> View.VISIBLE
            else -> View.GONE
        }
    }
}
