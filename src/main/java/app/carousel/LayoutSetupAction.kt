/*
 * Sets the carousel up for normal browsing when invoked: it installs a width-based size provider,
 * a scroll listener, the snap helper and a fresh spacing decoration, then may scroll to a start
 * position. Any earlier spacing decoration is removed first, so repeated calls do not stack
 * spacing.
 */
package app.carousel

import la.unum.design.core.ui.carousel.MediaCarouselView
import la.unum.design.core.view.UnumRecyclerView

class LayoutSetupAction(
    private val carousel: MediaCarouselView,
    private val recyclerView: UnumRecyclerView,
    private val initialPosition: Int
) : () -> Unit {
    override fun invoke() {
        val sizeProvider = ViewWidthSizeProvider(
            recyclerView = recyclerView,
            carousel = carousel
        )
        carousel.layoutManager.sizeProvider = sizeProvider
        recyclerView.invalidate()

        (carousel.binding.fifth as UnumRecyclerView).addOnScrollListener(carousel.scrollListener)
        carousel.snapHelper.attachToRecyclerView(recyclerView)
        val spacing = carousel.spacing
        carousel.spacingDecoration?.let(recyclerView::removeItemDecoration)
        MediaCarouselView.SpacingItemDecoration(carousel.spacing, spacing).also {
            recyclerView.addItemDecoration(it)
            carousel.spacingDecoration = it
        }
        // -1 skips scrolling, and position 0 uses offset 0; otherwise the item is centred, e.g.
        // width 1080, item 1040 and spacing 10 give 15.
        if (initialPosition != -1) {
            carousel.layoutManager.scrollToPositionWithOffset(
                initialPosition,
                if (initialPosition != 0) (recyclerView.width - sizeProvider.width - carousel.spacing) / 2
                else 0
            )
        }
    }
}
