/*
 * True when any holder in the list is an AlbumGridViewHolder; an empty list gives false.
 */
package app.grid2

import androidx.recyclerview.widget.RecyclerView
import app.grid.AlbumGridViewHolder

public object ContainsHolderPredicate : (List<RecyclerView.ViewHolder>) -> Boolean {
    public override fun invoke(p1: List<RecyclerView.ViewHolder>): Boolean = p1.any { it is AlbumGridViewHolder }
}
