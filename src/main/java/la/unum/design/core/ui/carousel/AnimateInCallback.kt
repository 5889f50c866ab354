package la.unum.design.core.ui.carousel

import android.view.View

/**
 * Callback invoked when the drag-preview "fade" animation finishes, i.e. when the
 * [fade] overlay is fully visible over [itemView]. It notifies the host
 * that the animation has completed and then kicks off the second step, fading the
 * overlay out and revealing the carousel item again via [HideAnimateViewAction].
 *
 * @property onComplete caller-supplied callback fired when the first animation ends.
 * @property carousel the [MediaCarouselView] whose `fadeView(...)` drives the fade-out.
 * @property fade the overlay [View] that fades back to alpha 0.
 * @property itemView the carousel item that is restored by [HideAnimateViewAction]
 *   at the end of the second animation.
 */
internal class AnimateInCallback(
    private val onComplete: () -> Unit,
    private val carousel: MediaCarouselView,
    private val fade: View,
    private val itemView: View
) : () -> Unit {

    /**
     * Runs when the fade-in animation finishes. Notifies [onComplete] first, then
     * starts the second animation: fading [fade] out to alpha 0 and chaining a
     * `HideAnimateViewAction` as its end callback, which shows the item and hides
     * the animate-view overlay.
     */
    override fun invoke() {
        // Runs while the overlay is still fully opaque, before the fade-out starts.
        onComplete.invoke()
        // The item is restored only after the overlay reaches alpha 0.
        carousel.fadeView(fade, 0f, HideAnimateViewAction(itemView, carousel))
    }
}
