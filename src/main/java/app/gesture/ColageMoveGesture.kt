/*
 * Moves chosen edges of a collage layer while the control is dragged. Each drag step turns the
 * finger movement into the layer's own frame: it divides by the layer scale and rotates by the
 * negative layer rotation. It then shifts each listed side, keeps every edge at zero or above, and
 * pushes edges back out when the layer has become thinner than a minimum spacing.
 */
package app.gesture

import android.graphics.PointF
import android.view.MotionEvent
import app.collage.ui.Layer
import app.sticker.OverlayItem
import la.unum.design.R
import la.unum.design.grid.view.colage.Side
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

internal class ColageMoveGesture(
    control: OverlayItem,
    private val colageItems: List<Side>,
    private val targetProvider: () -> Layer?
) : TouchGesture(control) {

    /**
     * The minimum width and height, in pixels, that an edge drag may leave for the layer.
     */
    private val minSpacing = control.context.resources.getDimension(R.dimen.spacing_56)

    override fun onDrag(event: MotionEvent, from: MotionEvent, to: MotionEvent, distanceX: Float, distanceY: Float) {
        val layer = targetProvider() ?: return

        val delta = PointF(
            (to.x - from.x) / layer.scale,
            (to.y - from.y) / layer.scale
        )
        val pivot = PointF()
        // The rotation is in degrees, so it is converted to radians and negated to undo the
        // layer's turn. The pivot is (0,0), so its terms drop out. Example: at 90°, a drag of
        // (10,0) becomes (0,-10).
        val rotation = -(layer.rotation * PI / 180)
        val x =
            pivot.x + ((delta.x - pivot.x) * cos(rotation) - (delta.y - pivot.y) * sin(rotation))
        val y =
            pivot.y + ((delta.x - pivot.x) * sin(rotation) + (delta.y - pivot.y) * cos(rotation))
        val rotationDelta = PointF(x.toFloat(), y.toFloat())
        // Left and top add the delta, while right and bottom subtract it, so the same finger
        // motion moves each edge in its own direction.
        colageItems.forEach {
            when (it) {
                Side.Left -> layer.originalBounds.left += rotationDelta.x
                Side.Top -> layer.originalBounds.top += rotationDelta.y
                Side.Right -> layer.originalBounds.right -= rotationDelta.x
                Side.Bottom -> layer.originalBounds.bottom -= rotationDelta.y
            }
        }
        layer.originalBounds.left = layer.originalBounds.left.coerceAtLeast(0f)
        layer.originalBounds.top = layer.originalBounds.top.coerceAtLeast(0f)
        layer.originalBounds.right = layer.originalBounds.right.coerceAtLeast(0f)
        layer.originalBounds.bottom = layer.originalBounds.bottom.coerceAtLeast(0f)

        // Example: if the width is 40 and the spacing is 56, a dragged left edge moves back by 16.
        // With both left and right listed, each edge checks the bounds again.
        colageItems.forEach {
            when (it) {
                Side.Left -> {
                    if (layer.bounds.width() < minSpacing) {
                        layer.originalBounds.left -= minSpacing - layer.bounds.width()
                    }
                }
                Side.Top -> {
                    if (layer.bounds.height() < minSpacing) {
                        layer.originalBounds.top -= minSpacing - layer.bounds.height()
                    }
                }
                Side.Right -> {
                    if (layer.bounds.width() < minSpacing) {
                        layer.originalBounds.right -= minSpacing - layer.bounds.width()
                    }
                }
                Side.Bottom -> {
                    if (layer.bounds.height() < minSpacing) {
                        layer.originalBounds.bottom -= minSpacing - layer.bounds.height()
                    }
                }
            }
        }
    }
}
