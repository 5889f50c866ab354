package sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.collage.ui.Rotatable
import app.geometry.rotatePoint
import app.sticker.OverlayItem

/**
 * A round control drawn on one corner of the selected item. It is shown while [isShown] holds and
 * follows the item [parent] gives; a touch that starts on it keeps it active until released.
 */
class Handle(
    context: Context,
    @DrawableRes icon: Int,
    @DimenRes size: Int,
    val corner: Corner,
    private val isShown: () -> Boolean,
    private val parent: () -> OverlayItem?,
) : OverlayItem(context, Int.MAX_VALUE) {

    enum class Corner { TopLeft, TopRight, BottomLeft, BottomRight }

    private val drawable: Drawable? = ContextCompat.getDrawable(context, icon)

    private val sizePx = context.resources.getDimension(size)

    /** True from a touch down on the handle until that touch ends. */
    var isActive = false
        private set

    override val bounds: RectF
        get() {
            val parentBounds = parent()?.bounds ?: return RectF()
            val x = if (corner == Corner.TopLeft || corner == Corner.BottomLeft) parentBounds.left else parentBounds.right
            val y = if (corner == Corner.TopLeft || corner == Corner.TopRight) parentBounds.top else parentBounds.bottom
            val half = sizePx / 2
            return RectF(x - half, y - half, x + half, y + half)
        }

    override fun drawOnCanvas(canvas: Canvas) {
        if (!isShown()) return
        val b = bounds
        drawable?.setBounds(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt())
        drawable?.draw(canvas)
    }

    /** Handles are drawn in the parent's rotated frame, so the touch is turned back first. */
    override fun hitTest(event: MotionEvent): Boolean {
        if (!isShown()) return false
        val point = unrotated(parent(), event)
        return bounds.contains(point.x, point.y)
    }

    override fun onTouch(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) isActive = hitTest(event)
        if (!isActive) return false
        super.onTouch(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            isActive = false
        }
        return true
    }
}

/** The touch point in the item's unrotated frame. */
internal fun unrotated(item: OverlayItem?, event: MotionEvent): PointF {
    val point = PointF(event.x, event.y)
    val rotatable = item as? Rotatable ?: return point
    return rotatePoint(point, rotatable.pivot, -rotatable.angle)
}
