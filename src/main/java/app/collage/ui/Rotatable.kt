/*
 * Supplies a pivot, a mutable angle and a hit test that rotates the given bounds' corners about
 * the pivot by the current angle before checking the point.
 */
package app.collage.ui

import android.graphics.PointF
import android.graphics.RectF
import app.geometry.isInsideQuad
import app.geometry.rotatePoint

interface Rotatable {
    val pivot: PointF
    var angle: Float

    // Hit test against the bounds rotated around the pivot
    fun containsPoint(
        x: Float, y: Float,
        bounds: RectF
    ): Boolean {
        // Corners go top-left, top-right, bottom-right, bottom-left, matching the argument order
        // of isInsideQuad.
        val (tl, tr, br, bl) = listOf(
            PointF(bounds.left, bounds.top),
            PointF(bounds.right, bounds.top),
            PointF(bounds.right, bounds.bottom),
            PointF(bounds.left, bounds.bottom)
        ).map { point ->
            rotatePoint(
                point,
                pivot,
                angle
            )
        }
        return isInsideQuad(PointF(x, y), tl, tr, br, bl)
    }

}
