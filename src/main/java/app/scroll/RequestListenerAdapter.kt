/*
 * Forwards every CarouselItemListener callback, unchanged, to the scroll view's requestListener.
 */
package app.scroll

import app.carousel.CarouselItem
import app.carousel.CarouselItemListener
import la.unum.design.core.ui.mediaScrollView.MediaScrollView

class RequestListenerAdapter(private val scrollView: MediaScrollView) : CarouselItemListener {
    override fun onItemLoaded(item: CarouselItem) {
        // The listener is read at each call, so later events reach whichever listener the scroll
        // view holds at that time.
        scrollView.requestListener.onItemLoaded(item)
    }

    override fun onItemError(e: Throwable, item: CarouselItem) {
        scrollView.requestListener.onItemError(e, item)
    }
}
