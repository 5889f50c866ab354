package app.grid

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Checks the view holders now laid out in [view] against [condition] and reports the result to
 * [onSettled]. Posted by [ScrollSettleWatcher] once scrolling or adapter changes settle.
 */
class ScrollSettleTask(
    private val watcher: ScrollSettleWatcher,
    private val view: RecyclerView,
    private val condition: (List<RecyclerView.ViewHolder>) -> Boolean,
    private val onSettled: (Boolean) -> Unit,
) : Runnable {
    override fun run() {
        val holders = view.children.map { view.getChildViewHolder(it) }.toList()
        onSettled(condition(holders))
    }
}
