/*
 * Receives a carousel item's media load success or load failure.
 */
package app.carousel

interface CarouselItemListener {
    fun onItemLoaded(item: CarouselItem, )
    fun onItemError(e: Throwable, item: CarouselItem)
}
