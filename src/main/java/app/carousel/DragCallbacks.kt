/*
 * Connects reorder gestures to the carousel: playback stops on the touched item, each move swaps
 * two entries in a copy of the contents, and drag start and end are passed on to the carousel.
 */
package app.carousel

import app.scroll.ScrollToPositionRunnable
import app.ui.list.ReorderTouchHelper
import java.util.Collections
import la.unum.design.core.ui.carousel.MediaCarouselView

class DragCallbacks(
    private val carousel: MediaCarouselView
) : ReorderTouchHelper.ReorderCallback {
    override fun isMovable(position: Int): Boolean {
        carousel.stopPlayingAt(position)
        return true
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Assigning a swapped copy means the contents property receives a new list instead of
        // having the existing one edited.
        carousel.contents = carousel.contents.toMutableList().also {
            Collections.swap(it, fromPosition, toPosition)
        }
        val layoutManager = carousel.layoutManager
        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val view = layoutManager.findViewByPosition(firstVisiblePosition)
        if (view != null) {
            // Centres the moved item: layout width 1000, view width 600 and spacing 20 give an
            // offset of 190.
            val offset = (layoutManager.width - view.width - carousel.spacing) / 2
            carousel.post(ScrollToPositionRunnable(layoutManager, toPosition, offset))
        }
        carousel.swapListener(fromPosition, toPosition)
    }

    override fun onDragEnded() = carousel.commitDragAndDropListener()

    override fun onDragStarted() = carousel.startDragAndDropListener()
}
