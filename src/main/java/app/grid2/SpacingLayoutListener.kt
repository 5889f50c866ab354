/*
 * Gives each visible action bar child equal start and end margins after a layout. The default
 * spacing is shrunk when the buttons would not fit, and the listener then detaches itself so it
 * runs once.
 */
package app.grid2

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.flow.filterChildViews
import la.unum.design.grid.databinding.ViewGridActionBarBinding as LinearLayoutBinding
import la.unum.design.R
import la.unum.design.grid.view.GridSpaceFragment

internal class SpacingLayoutListener(
    private val binding: LinearLayoutBinding,
    private val fragment: GridSpaceFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Detaching first stops the margin changes below, which cause another layout, from calling
        // this listener again.
        view.removeOnLayoutChangeListener(this)
        val root = binding.root
        val items = root.filterChildViews(IsVisibleFilter.instance)

        /* calculate spacing between buttons */
        var spacing = fragment.resources.getDimensionPixelSize(R.dimen.spacing_16)
        val width = items.sumOf { it.measuredWidth + spacing * 2 }
        val available = binding.root.width - width
        // Each button has two margins, so any shortfall is split over items.size * 2 gaps. For
        // example, with three 100px buttons, a 16px spacing and a 300px root: width is 396,
        // available is -96 and total is -16, so spacing becomes 0.
        val total = available / (items.size * 2)
        // A non-negative total leaves the spacing at its default.
        val difference = if (total < 0) total else 0

        /* apply spacing between buttons */
        spacing += difference
        // A child is updated only when both of its margins differ from the target.
        items.forEach { child ->
            if (((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) != spacing &&
                ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) != spacing) {
                (child.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = spacing
                    marginEnd = spacing
                }.also {
                    // Reassigning layoutParams makes the new margins take effect.
                    child.layoutParams = it
                }
            }
        }
    }
}
