/*
 * Gives items the list's width minus four spacings, e.g. 1080 − 4×10 = 1040, and leaves height and
 * top margin null.
 */
package app.carousel

import la.unum.design.core.ui.carousel.DynamicLayoutManager
import la.unum.design.core.ui.carousel.MediaCarouselView
import la.unum.design.core.view.UnumRecyclerView

class ViewWidthSizeProvider(
    private val recyclerView: UnumRecyclerView,
    private val carousel: MediaCarouselView
) : DynamicLayoutManager.SizeProvider {
    override val width: Int
        get() = recyclerView.width - carousel.spacing * 2 * 2

    override val height: Int?
        get() = null

    override val topMargin: Int?
        get() = null
}
