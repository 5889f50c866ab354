/*
 * One-shot layout listener that sets a grid span count after the recycler lays out.
 */
package app.grid2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import la.unum.design.core.view.UnumRecyclerView

class RecyclerSpanCountListener(
        private val recyclerView: UnumRecyclerView,
        private val spanCount: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // Removed first so that it fires only for this one layout pass.
        v.removeOnLayoutChangeListener(this)
        // Throws ClassCastException if the layout manager is not a GridLayoutManager.
        val gridLayout = recyclerView.layoutManager as GridLayoutManager
        gridLayout.spanCount = spanCount
    }
}
