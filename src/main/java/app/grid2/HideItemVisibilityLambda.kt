/*
 * Shows or hides the fragment's hide button from the current selection, with a label that matches
 * the count.
 */
package app.grid2

import android.view.View
import la.unum.design.R
import la.unum.design.grid.view.GridSpaceFragment

class HideItemVisibilityLambda(val fragment: GridSpaceFragment) : (List<*>) -> Unit {
    override fun invoke(selected: List<*>) {
        val s = selected.size
        if (s > 0) {
            // Tracked on every call with a non-empty selection, not only the first.
            fragment.analytics.trackEvent("selected_hide_grid", null)
            fragment.binding.hideItem.visibility = View.VISIBLE
            // One item uses the singular string; with three items, hide_items is formatted with 3.
            if (s == 1) {
                fragment.binding.hideItem.text = fragment.getString(R.string.hide_item)
            } else {
                fragment.binding.hideItem.text = fragment.getString(R.string.hide_items, s)
            }
        } else {
            // An empty selection removes the button from the layout.
            fragment.binding.hideItem.visibility = View.GONE
        }
    }
}
