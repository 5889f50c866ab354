/*
 * Finds a view holder of a given view type. It first takes one out of the recycled pool, then
 * tries the first attached child of that type, and otherwise returns null.
 */
package app.ui2

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.findViewHolderForViewType(viewType: Int): RecyclerView.ViewHolder? {
    fun isMatchViewType(view: View) = getChildViewHolder(view).itemViewType == viewType
    return recycledViewPool.getRecycledView(viewType)
        ?: children.firstOrNull { isMatchViewType(it) }?.let { getChildViewHolder(it) }
}
