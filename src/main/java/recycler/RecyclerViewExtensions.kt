package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Smoothly scrolls to the first position. [started] runs as the scroll begins and [completed] once
 * the list has settled at the top (at once when it is already there).
 */
fun RecyclerView.smoothScrollToTop(started: () -> Unit, completed: () -> Unit) {
    started()
    if (!canScrollVertically(-1)) {
        completed()
        return
    }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this)
                completed()
            }
        }
    })
    smoothScrollToPosition(0)
}
