/*
 * Switches the carousel into a reduced-size layout and shows the tooltip text below the centred
 * item. Items take a fixed fraction of the anchor's size, the tooltip's top margin is derived from
 * those sizes, the snap helper and a fresh spacing decoration are attached, and the list can
 * scroll to a start position.
 */
package app.carousel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import la.unum.design.core.ui.carousel.MediaCarouselView
import la.unum.design.core.view.UnumRecyclerView

class DragTooltipAction(
    private val carousel: MediaCarouselView,
    private val tooltipAnchor: View,
    private val recyclerView: UnumRecyclerView,
    private val initialPosition: Int
) : () -> Unit {
    override fun invoke() {
        val tooltip = carousel.binding.third as TextView
        tooltip.isVisible = true
        val width = tooltipAnchor.width
        val height = tooltipAnchor.height
        val sizeProvider = CarouselSizeProvider(
            carouselWidth = width,
            carouselHeight = height,
            recyclerView = recyclerView
        )
        carousel.layoutManager.sizeProvider = sizeProvider

        (carousel.binding.third as TextView).run {
            val anchorParams = layoutParams as ViewGroup.MarginLayoutParams
            // Puts the tooltip just under the centred item: anchor height 800 and item height 500
            // give 150 + 500 = 650.
            anchorParams.topMargin = (tooltipAnchor.height - sizeProvider.height) / 2 +
                    sizeProvider.height

        }
        carousel.snapHelper.attachToRecyclerView(recyclerView)
        val spacing = carousel.spacing
        carousel.spacingDecoration?.let(recyclerView::removeItemDecoration)
        MediaCarouselView.SpacingItemDecoration(carousel.spacing, spacing).also {
            recyclerView.addItemDecoration(it)
            carousel.spacingDecoration = it
        }

        // -1 means no scroll; position 0 keeps offset 0, and any other position is centred
        // horizontally.
        if (initialPosition != -1) {
            carousel.layoutManager.scrollToPositionWithOffset(
                initialPosition,
                if (initialPosition != 0) (width - sizeProvider.width - carousel.spacing) / 2
                else 0
            )
        }
    }
}
