package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Scrolls [layoutManager] so the item at [position] starts [offset] pixels from the list's start.
 */
class ScrollToPositionRunnable(
    private val layoutManager: LinearLayoutManager,
    private val position: Int,
    private val offset: Int,
) : Runnable {
    override fun run() {
        layoutManager.scrollToPositionWithOffset(position, offset)
    }
}
