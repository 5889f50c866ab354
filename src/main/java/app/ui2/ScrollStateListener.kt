/*
 * A one-shot scroll listener. On the first drag or idle state it runs the matching callback, then
 * unregisters itself from the stored RecyclerView. A settling state is ignored and leaves it
 * registered.
 */
package app.ui2

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(
    private val onIdle: () -> Unit,
    private val onDragging: (() -> Unit)?,
    private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> onDragging?.invoke()
            RecyclerView.SCROLL_STATE_IDLE -> onIdle()
            else -> {
                return
            }
        }
        this.recyclerView.removeOnScrollListener(this)
    }
}
