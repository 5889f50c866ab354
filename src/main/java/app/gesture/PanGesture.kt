/*
 * On each drag step, shifts the target's position by the negated drag distances. It does nothing
 * when the provider has no target.
 */
package app.gesture

import android.view.MotionEvent
import app.collage.ui.Positionable
import app.sticker.OverlayItem

internal class PanGesture(
    control: OverlayItem,
    private val targetProvider: () -> Positionable?
) : TouchGesture(control) {

    override fun onDrag(event: MotionEvent, from: MotionEvent, to: MotionEvent, distanceX: Float, distanceY: Float) {
        val target = targetProvider() ?: return
        target.position.offset(-distanceX, -distanceY)
    }
}
