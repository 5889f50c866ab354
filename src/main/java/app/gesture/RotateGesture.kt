package app.gesture

import android.view.MotionEvent
import app.collage.ui.Rotatable
import app.sticker.OverlayItem
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.hypot

internal class RotateGesture(
    control: OverlayItem,
    private val targetProvider: () -> Rotatable?
) : TouchGesture(control) {

    /**
     * Each tap adds 45 degrees. The angle is never wrapped.
     */
    override fun onTap(control: OverlayItem) {
        val target = targetProvider() ?: return
        target.angle += 45f
    }

    override fun onDrag(event: MotionEvent, from: MotionEvent, to: MotionEvent, distanceX: Float, distanceY: Float) {
        val target = targetProvider() ?: return

        val x1 = target.pivot.x.toDouble() - from.x
        val y1 = target.pivot.y.toDouble() - from.y
        val denom1 = hypot(x1, y1)

        val x2 = target.pivot.x.toDouble() - to.x
        val y2 = target.pivot.y.toDouble() - to.y
        val denom2 = hypot(x2, y2)

        // The cross product sign gives the turn direction. acos of the normalized dot product
        // gives the unsigned angle, converted to degrees. A touch exactly at the pivot makes a
        // zero denominator, and that step is skipped.
        val sign = if (x1 * y2 - y1 * x2 > 0) 1f else -1f
        val cos = ((x1 * x2 + y1 * y2) / (denom1 * denom2)).coerceIn(-1.0, 1.0)
        if (cos.isNaN()) return
        val angle = sign * (acos(cos) * 180 / PI).toFloat()
        target.angle += angle
    }
}
