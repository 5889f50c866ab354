/*
 * Resizes the target while the control is dragged. The scale grows when the finger moves away from
 * the pivot and shrinks when it moves toward it.
 */
package app.gesture

import android.view.MotionEvent
import app.collage.ui.Transformable
import app.sticker.OverlayItem
import kotlin.math.abs
import kotlin.math.hypot

internal class ScaleGesture(
    control: OverlayItem,
    private val targetProvider: () -> Transformable?
) : TouchGesture(control) {

    override fun onDrag(event: MotionEvent, from: MotionEvent, to: MotionEvent, distanceX: Float, distanceY: Float) {
        val target = targetProvider() ?: return

        val d1 = hypot(target.pivot.x.toDouble() - from.x, target.pivot.y.toDouble() - from.y)
        val d2 = hypot(target.pivot.x.toDouble() - to.x, target.pivot.y.toDouble() - to.y)
        val sign = if (d1 < d2) 1 else -1
        // The axis with the larger drag picks the dimension. For example, a width of 200, a crop
        // width of 100 and an outward distanceX of 10 give (200+20)/100 = 2.2.
        val scale = if (abs(distanceX) > abs(distanceY)) {
            (target.bounds.width() + sign * abs(distanceX) * 2) /
                    target.cropBounds.width()
        } else {
            (target.bounds.height() + sign * abs(distanceY) * 2) /
                    target.cropBounds.height()
        }

        // The result never falls below 0.2, even for large inward drags.
        target.scale = scale.coerceAtLeast(0.2f)
    }
}
