/*
 * Holds text placed on a collage canvas with position, rotation and a scale whose rendered size is
 * capped by a text size probed once at construction. The init block searches a 1×1 bitmap for the
 * largest size at which the test glyph still paints, storing it in maxScale, and effectiveScale
 * clamps against it. cropBounds gives the unscaled box from the baseline-left translation, bounds
 * scales it about its center, and drawing and hit testing both build on bounds.
 */
package app.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.TypedValue
import android.view.MotionEvent
import androidx.core.graphics.withMatrix
import app.collage.ui.Positionable
import app.collage.ui.Rotatable
import app.collage.ui.Transformable
import app.flow.halfValue
import kotlin.math.abs
import kotlin.math.min

class TextSticker(
    override val context: Context,
    val translation: PointF,
    override var rotationAngle: Float,
    override val zIndex: Int,
    /**
     * Нелогичный скейл:
     * <1 скейл уменьшен
     * ==1 рендерится на дефолтный размер
     * >1 скейл увеличен
     */
    override var scale: Float,
    val columnsCount: Int
) : OverlayItem(context, 0), Positionable, Rotatable, Transformable {
    private val defaultTextSize = lazy { getDefaultTextSize() }

    /*
    Всё в пикселях!!!
     */
    private val referenceScale = lazy {
        // 1080 divided by one column's pixel width; e.g. a 1080 px screen with 2 columns gives
        // 1080 / 540 = 2.
        1080 /(context.resources.displayMetrics.widthPixels.toFloat() / columnsCount.toFloat())//ref width
    }

    /**
     * A text size in pixels, not a multiplier: 8 if the first probe fails, otherwise up to just
     * under 1000.
     */
    private val maxScale: Float

    var text: String = ""
        set(value) {
            // Both widths are measured with the current paint before the text changes; e.g. 100 px
            // to 140 px gives -40, and translation.x moves by its halfValue.
            val widthMovement = paint.measureText(field) - paint.measureText(value)
            field = value
            translation.offset(widthMovement.halfValue(), 0f)
        }

    var textColor = Color.BLACK

    private fun getDefaultTextSize() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        30f,
        context.resources.displayMetrics
    )

    internal val paint = Paint().apply {
        color = Color.BLACK
        textSize = getDefaultTextSize()
    }

    init {
        val measuringPaint = Paint()

        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Find the largest text size at which the glyph still renders
        var low = 8f
        var high = 8f
        // Doubling stops at the first failing size or once high reaches 1000, untested; e.g. if
        // 512 fits, 512..1000 is bisected to within 1 px. If 8 fails, both loops are skipped.
        while (high < 1000f && fitsInBitmap(
                bitmap,
                canvas,
                measuringPaint,
                high
            )
        ) {
            low = high
            high *= 2
        }
        high = min(high, 1000f)
        while (high - low > 1) {
            val mid = (low + high) / 2
            if (fitsInBitmap(bitmap, canvas, measuringPaint, mid)) low = mid else high = mid
        }
        maxScale = low
    }

    // Draws the glyph at the given size and checks whether it still covers the single pixel
    private fun fitsInBitmap(
        bitmap: Bitmap,
        canvas: Canvas,
        measuringPaint: Paint,
        textSize: Float
    ): Boolean {
        // The one bitmap is reused, so a pixel left from an earlier size would make every later
        // probe pass.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        measuringPaint.textSize = textSize
        val ascent = abs(measuringPaint.ascent())
        val descent = abs(measuringPaint.descent())
        val textHeight = (ascent + descent).halfValue()
        measuringPaint.textAlign = Paint.Align.CENTER
        canvas.drawText("\uD83C\uDF0D", 0.5f, 0.5f + textHeight - descent, measuringPaint)
        return bitmap.getPixel(0, 0) != Color.TRANSPARENT
    }

    /**
     * Scaling about the cropBounds center leaves that center fixed, so this pivot does not depend
     * on effectiveScale.
     */
    override val pivot: PointF get() = PointF(bounds.centerX(), bounds.centerY())

    override fun layoutInParent(canvasBounds: RectF, paddings: RectF) {
        alignBottomLeft(canvasBounds, paddings)
    }

    override val position: PointF get() = translation

    /**
     * text and textColor are left out of equality and hash, while translation is a mutable PointF
     * that the text setter offsets.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + translation.hashCode()
        result = 31 * result + rotationAngle.hashCode()
        result = 31 * result + zIndex
        result = 31 * result + scale.hashCode()
        result = 31 * result + columnsCount
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSticker) return false

        if (context != other.context) return false
        if (translation != other.translation) return false
        if (rotationAngle != other.rotationAngle) return false
        if (zIndex != other.zIndex) return false
        if (scale != other.scale) return false
        return columnsCount == other.columnsCount
    }

    /**
     * ascent() is negative, so the top lies above the baseline at translation.y.
     */
    override val cropBounds: RectF
        get() = RectF(
            translation.x,
            translation.y + paint.ascent(),
            translation.x + paint.measureText(text),
            translation.y + paint.descent()
        )

    /**
     * Rotation is not applied, so hitTest uses the scaled, unrotated box.
     */
    override val bounds: RectF
        get() {
            val textBounds = cropBounds

            val matrix = Matrix()
            matrix.setScale(
                effectiveScale,
                effectiveScale,
                textBounds.centerX(),
                textBounds.centerY()
            )
            matrix.mapRect(textBounds)
            return textBounds
        }

    internal val effectiveScale: Float
        get() {
            // E.g. a 90 px default size, referenceScale 2 and scale 5 want 900; with maxScale 512
            // the result is 512 / 2 / 90 ≈ 2.84.
            val desiredSize = defaultTextSize.value * referenceScale.value * scale
            return if (desiredSize > maxScale) (maxScale / referenceScale.value) / defaultTextSize.value
            else scale
        }

    override fun drawOnCanvas(canvas: Canvas) {
        // Drawing at the origin puts the baseline-left at translation, matching cropBounds; scale
        // and rotation then use the pivot shared with bounds.
        val matrix = Matrix().apply {
            setTranslate(translation.x, translation.y)
            postScale(effectiveScale, effectiveScale, pivot.x, pivot.y)
            postRotate(rotationAngle, pivot.x, pivot.y)
        }
        canvas.withMatrix(matrix) { drawText(text, 0f, 0f, paint) }
    }

    override fun hitTest(event: MotionEvent): Boolean {
        return containsPoint(event.x, event.y, bounds)
    }

    override fun toString(): String =
        "Text(context=$context, translation=$translation, rotationAngle=$rotationAngle, zIndex=$zIndex, scale=$scale, columnsCount=$columnsCount)"

}
