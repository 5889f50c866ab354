/*
 * Base RecyclerView adapter that builds holders through a factory supplied by the subclass. It
 * binds each holder to the item at its position and uses that item's itemType as the view type.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

abstract class ItemListAdapter<T : ListItem> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    /**
     * Starts as an empty list; subclasses override it to supply their data, as DiffListAdapter
     * does with the differ's current list.
     */
    open val items: List<T> by Delegates.observable(
        initialValue = emptyList<T>(),
        onChange = { _, _, _ -> notifyDataSetChanged() },
    )

    abstract val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<out T>

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<T> =
        @Suppress("UNCHECKED_CAST")
        (viewHolderFactory(LayoutInflater.from(parent.context), parent, viewType) as BaseViewHolder<T>)

    override fun onViewAttachedToWindow(holder: BaseViewHolder<T>) {
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<T>) {
    }
}
