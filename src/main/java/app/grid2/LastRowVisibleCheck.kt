/*
 * Given a list of view holders, reports whether the last AlbumGridViewHolder among them sits at
 * the adapter's final position. With no such holder it returns false.
 */
package app.grid2

import androidx.recyclerview.widget.RecyclerView
import app.grid.AlbumGridViewHolder
import la.unum.design.grid.view.GridSpaceFragment

class LastRowVisibleCheck(
    private val fragment: GridSpaceFragment
) : Function1<List<RecyclerView.ViewHolder>, Boolean> {
    override fun invoke(holders: List<RecyclerView.ViewHolder>): Boolean {
        val last = holders.filterIsInstance<AlbumGridViewHolder>().lastOrNull()
        return last?.let {
            last.adapterPosition == fragment.adapter.itemCount - 1
        } ?: false
    }
}
