/*
 * RecyclerView adapter whose items live in an AsyncListDiffer. submitItems hands a new list to the
 * differ, which works out the changes and applies them to this adapter through
 * AdapterListUpdateCallback. Rows are matched by itemId and compared with equals.
 */
package app.ui.list

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.runtime.DispatchRunnable

abstract class DiffListAdapter<T : ListItem> : ItemListAdapter<T>() {
    private var lastItems: List<T>? = null
    var onCommitted: (() -> Unit)? = null

    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig
            .Builder(DiffItemCallback())
            .build()
    )

    override val items: List<T>
        get() = differ.currentList

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = differ.currentList[position].itemType

    override fun onBindViewHolder(
        holder: BaseViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A payload bind leaves the holder unchanged. The differ's change notifications carry no
        // payload because getChangePayload is not overridden, so they still rebind fully.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
    }

    fun submitItems(newItems: List<T>) {
        // The differ may commit after this returns, but lastItems is set at once, not when the
        // commit runs.
        differ.submitList(newItems, DispatchRunnable(this))
        lastItems = newItems
    }

    inner class DiffItemCallback : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
