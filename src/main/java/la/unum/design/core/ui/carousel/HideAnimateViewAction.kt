package la.unum.design.core.ui.carousel

import android.view.View
import android.widget.ImageView

/**
 * Final step of the drag-preview animation: makes the [view] (the real carousel item)
 * visible again by restoring its alpha and hiding the overlay
 * (`binding.animateView`) that was rendered on top of it during the preview animation.
 *
 * Invoked as the last stage of the preview animation, after the fade overlay has been
 * faded out.
 *
 * @property view the carousel item view that should be shown again.
 * @property owner the [MediaCarouselView] whose `binding.animateView` overlay is hidden.
 */
internal class HideAnimateViewAction(private val view: View, private val owner: MediaCarouselView) : () -> Unit {

    /** Restores [view] to full opacity and sets the carousel's animate-view overlay to `GONE`. */
    override fun invoke() {
        // Undoes the alpha 0 set when the preview started. The item is shown before the overlay is
        // removed, so the slot is never left empty.
        view.alpha = 1f
        owner.binding.animateView.visibility = View.GONE
    }
}
