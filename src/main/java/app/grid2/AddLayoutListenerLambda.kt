/*
 * Queues a span-count change for the fragment's grid, applied on the recycler's next layout pass.
 */
package app.grid2

import la.unum.design.core.view.UnumRecyclerView
import la.unum.design.grid.view.GridSpaceFragment

class AddLayoutListenerLambda(val fragment: GridSpaceFragment) : (Int) -> Unit {
    override fun invoke(spanCount: Int) {
        val list: UnumRecyclerView = fragment.binding.recyclerView
        with(list) {
            // Deferred until the next layout; the listener removes itself after one use.
            addOnLayoutChangeListener(RecyclerSpanCountListener(this, spanCount))
        }
    }
}
