/*
 * Stops playback of the carousel's first visible item as soon as the user starts dragging the
 * list; every other scroll state is ignored.
 */
package app.carousel

import androidx.recyclerview.widget.RecyclerView
import la.unum.design.core.ui.carousel.MediaCarouselView

class CarouselScrollListener(
    private val carousel: MediaCarouselView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                carousel.stopPlayingFirstVisible()
            }
            else -> {}
        }
    }
}
