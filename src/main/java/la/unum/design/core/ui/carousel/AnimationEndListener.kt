package la.unum.design.core.ui.carousel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Shared [AnimatorListenerAdapter] that invokes a no-argument callback when an
 * animation ends. Used to chain an action (e.g. a completion callback or the next
 * stage of the drag preview animation) once a carousel fade animation finishes.
 *
 * @property callback the block invoked in [onAnimationEnd].
 */
internal class AnimationEndListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {

    /** Forwards the animation-end event to [callback]. Any animator is ignored. */
    override fun onAnimationEnd(animator: Animator) {
        // Animator also reports end after a cancel, so the callback runs on cancellation too.
        callback.invoke()
    }
}
