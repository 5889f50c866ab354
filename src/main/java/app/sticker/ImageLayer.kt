package app.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.view.MotionEvent
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withSave
import app.collage.ui.Layer
import app.collage.ui.Positionable
import app.collage.ui.Rotatable
import app.collage.ui.Transformable

/**
 * A picture on the collage. [bitmap] is the picked image, [canvasBitmap] the copy sized for the
 * screen; the layer is drawn at [translate] (its top-left), zoomed by [scaleFactor] around its
 * centre and turned by [rotationAngle] degrees. [originalBounds] is the crop, in the scaled
 * bitmap's pixels, that the edge handles move.
 */
class ImageLayer(
    context: Context,
    rotationAngle: Float,
    scaleFactor: Float,
    translate: PointF,
    order: Int,
    val uri: Uri,
    val bitmap: Bitmap,
    canvasBitmap: Bitmap,
) : OverlayItem(context, order), Layer, Positionable, Rotatable, Transformable {

    override var rotationAngle: Float = rotationAngle

    override var scale: Float = scaleFactor

    val translation: PointF = translate

    /** The picked image, full size. */
    val source: Bitmap get() = bitmap

    /** The image as sized for the collage on screen. */
    val scaled: Bitmap = canvasBitmap

    /** How far the scaled image is zoomed. */
    val zoom: Float get() = scale

    override val position: PointF get() = translation

    override val originalBounds: RectF = RectF(0f, 0f, scaled.width.toFloat(), scaled.height.toFloat())

    /** The crop placed on the collage, before zoom and rotation. */
    override val cropBounds: RectF
        get() = RectF(
            translation.x + originalBounds.left,
            translation.y + originalBounds.top,
            translation.x + originalBounds.right,
            translation.y + originalBounds.bottom
        )

    /** The crop zoomed around its centre, before rotation. */
    override val bounds: RectF
        get() {
            val crop = cropBounds
            Matrix().apply { setScale(scale, scale, crop.centerX(), crop.centerY()) }.mapRect(crop)
            return crop
        }

    val center: PointF get() = bounds.let { PointF(it.centerX(), it.centerY()) }

    override val pivot: PointF get() = center

    override fun drawOnCanvas(canvas: Canvas) {
        val crop = bounds
        val imageMatrix = Matrix().apply {
            setTranslate(translation.x, translation.y)
            postScale(scale, scale, pivot.x, pivot.y)
        }
        canvas.withSave {
            rotate(rotationAngle, pivot.x, pivot.y)
            clipRect(crop)
            withMatrix(imageMatrix) { drawBitmap(scaled, 0f, 0f, null) }
        }
    }

    override fun hitTest(event: MotionEvent): Boolean = containsPoint(event.x, event.y, bounds)

    override fun release() {
        super.release()
        if (scaled != bitmap) scaled.recycle()
    }
}
