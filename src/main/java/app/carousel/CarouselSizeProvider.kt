/*
 * Sizes carousel items as a fixed fraction of the given carousel size and centres them vertically
 * in the list.
 */
package app.carousel

import la.unum.design.core.ui.carousel.DynamicLayoutManager
import la.unum.design.core.view.UnumRecyclerView

class CarouselSizeProvider(
    private val carouselWidth: Int,
    private val carouselHeight: Int,
    private val recyclerView: UnumRecyclerView
) : DynamicLayoutManager.SizeProvider {

    override val height: Int
        get() = (carouselHeight / CAROUSEL_ITEM_HEIGHT_DIVIDER).toInt()

    override val width: Int
        get() = (carouselWidth / CAROUSEL_ITEM_WIDTH_DIVIDER).toInt()

    /**
     * Example: with carouselHeight 800 the item height is 500, so a list 700 high gives a top
     * margin of 100.
     */
    override val topMargin: Int
        get() = (recyclerView.height - height) / 2

    companion object {
        private const val CAROUSEL_ITEM_WIDTH_DIVIDER = 1.6f
        private const val CAROUSEL_ITEM_HEIGHT_DIVIDER = 1.6f
    }
}
