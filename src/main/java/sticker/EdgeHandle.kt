/*
 * Draws a white rounded bar across the midpoint of one side of the item that parent returns, and
 * claims touches that start on it. The bounds are recomputed from the parent on every read, so the
 * bar moves with the item. Touches are turned back through the parent's rotation before they are
 * tested.
 */
package sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import app.sticker.OverlayItem
import la.unum.design.R
import la.unum.design.grid.view.colage.Side

/**
 * A bar on the middle of one side of the selected item; dragging it moves that side. It is shown
 * while [isShown] holds and follows the item [parent] gives.
 */
class EdgeHandle(
    context: Context,
    private val isShown: () -> Boolean,
    val side: Side,
    private val parent: () -> OverlayItem?,
) : OverlayItem(context, Int.MAX_VALUE) {

    private val length = context.resources.getDimension(R.dimen.spacing_24)

    private val thickness = context.resources.getDimension(R.dimen.spacing_12)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /** True from a touch down on the handle until that touch ends. */
    var isActive = false
        private set

    override val bounds: RectF
        get() {
            // With no parent the rect is empty, so no touch falls inside it.
            val b = parent()?.bounds ?: return RectF()
            val halfLength = length / 2
            val halfThickness = thickness / 2
            // The bar is centred on the side's midpoint, with its length along the side and its
            // thickness across it. With parent bounds 100, 200, 300, 400, a length of 24 and a
            // thickness of 12, Left gives 94, 288, 106, 312.
            return when (side) {
                Side.Left -> RectF(b.left - halfThickness, b.centerY() - halfLength, b.left + halfThickness, b.centerY() + halfLength)
                Side.Right -> RectF(b.right - halfThickness, b.centerY() - halfLength, b.right + halfThickness, b.centerY() + halfLength)
                Side.Top -> RectF(b.centerX() - halfLength, b.top - halfThickness, b.centerX() + halfLength, b.top + halfThickness)
                Side.Bottom -> RectF(b.centerX() - halfLength, b.bottom - halfThickness, b.centerX() + halfLength, b.bottom + halfThickness)
            }
        }

    override fun drawOnCanvas(canvas: Canvas) {
        if (!isShown()) return
        val b = bounds
        // A corner radius of half the thickness makes the bar's ends fully round.
        canvas.drawRoundRect(b, thickness / 2, thickness / 2, paint)
    }

    override fun hitTest(event: MotionEvent): Boolean {
        if (!isShown()) return false
        val point = unrotated(parent(), event)
        return bounds.contains(point.x, point.y)
    }

    override fun onTouch(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) isActive = hitTest(event)
        if (!isActive) return false
        super.onTouch(event)
        // Cleared only after super.onTouch, so the up or cancel event itself is still passed on.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            isActive = false
        }
        return true
    }
}
