package app.ui.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A base view holder, that declares a [bind] method, which should be called when a new [item] should be bound to the view,
 * which is supposed to represent an item of type [T].
 *
 * @param T Class of the item to be bound with this view holder
 */
abstract class BaseViewHolder<T : ListItem>(view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * Read from itemView on every access rather than stored, so it is the view's own context.
     */
    val context: Context
        get() = itemView.context

    /**
     * Fills up the view's UI elements with data from [item].
     */
    abstract fun bind(item: T)
}
