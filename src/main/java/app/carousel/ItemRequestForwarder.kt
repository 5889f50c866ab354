/*
 * Relays each load success or failure to the carousel's requestListener, reading that listener
 * afresh on every call.
 */
package app.carousel

import la.unum.design.core.ui.carousel.MediaCarouselView

class ItemRequestForwarder(
    private val carousel: MediaCarouselView
) : CarouselItemListener {
    override fun onItemLoaded(item: CarouselItem) {
        carousel.requestListener.onItemLoaded(item)
    }

    override fun onItemError(e: Throwable, item: CarouselItem) {
        carousel.requestListener.onItemError(e, item)
    }
}
