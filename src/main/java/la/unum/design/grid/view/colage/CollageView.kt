/*
 * Draws a collage editor made of a grid of rows and columns, image layers, text stickers and, for
 * the selected layer, a frame with handles. updateGridBounds fits the grid into the view using the
 * ratio rowCount/totalColumns, and it derives visibleBounds by skipping the empty columns on the
 * left. Touches go first to the handles of the selected layer, then to that layer, then to the
 * topmost text sticker that was hit, then to the topmost image. The handles and gestures read
 * selectedParent only when they are called, so they always act on the current selection. Every
 * invalidate also reports hasContent to selectionStateListener.
 */
package la.unum.design.grid.view.colage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import sticker.EdgeHandle
import sticker.Handle
import app.sticker.ImageLayer
import app.sticker.OverlayItem
import app.sticker.TextSticker

import app.gesture.ColageMoveGesture
import app.gesture.RotateGesture
import app.gesture.ScaleGesture

import app.ui2.getCoreComponent

import androidx.core.graphics.rotationMatrix

import app.flow.halfValue

import java.util.concurrent.Executors

import kotlinx.coroutines.asCoroutineDispatcher

import app.collage.ui.Layer
import app.collage.ui.Positionable
import app.collage.ui.Rotatable
import app.collage.ui.Transformable

class CollageView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Work dispatched here runs on one background thread, one task at a time, in the order it was
     * submitted.
     */
    val taskRunner = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * The setter notifies the listener on every assignment, even when the value does not change;
     * isText is true only for a TextSticker.
     */
    var selectedParent: OverlayItem? = null
        private set(value) {
            field = value
            onSelectionChangedListener?.onSelectionChanged(
                isSelected = value != null,
                isText = value is TextSticker
            )
        }

    /** The selected layer, as the app.collage.ui listeners read it. */
    val selectedItem: OverlayItem?
        get() = selectedParent

    /** Selects item (null clears the selection) on behalf of the layer listeners in app.collage.ui. */
    fun applySelection(item: OverlayItem?) {
        // Assigning through the setter notifies onSelectionChangedListener, and invalidate then
        // redraws the frame and handles.
        selectedParent = item
        invalidate()
    }

    /**
     * When true, onDraw skips the selection frame, handles and grid lines, and onTouchEvent
     * consumes each event without acting on it.
     */
    var readOnly: Boolean = false

    fun interface OnTextClickListener {
        fun onTextClick(text: String)
    }

    var onTextClickListener: OnTextClickListener? = null

    fun interface OnSelectionChangedListener {
        fun onSelectionChanged(
            isSelected: Boolean,
            isText: Boolean
        )
    }

    var onSelectionChangedListener: OnSelectionChangedListener? = null

    val gridBackgroundPaint = Paint().apply {
        color = Color.WHITE
    }
    private val gridLinePaint = Paint().apply {
        color = context.getColor(la.unum.design.R.color.grayE5)
        strokeWidth = resources.displayMetrics.density
        style = Paint.Style.STROKE
    }
    private val borderPaint = Paint().apply {
        color = context.getColor(la.unum.design.R.color.black)
        // In pixels the border is twice the width of the grid lines.
        strokeWidth = resources.displayMetrics.density * 2
        style = Paint.Style.STROKE
    }

    /**
     * Image layers are drawn before textItems, so text stickers always paint over images, and
     * hit-testing checks textItems first.
     */
    val items = mutableListOf<ImageLayer>()
    val textItems = mutableListOf<TextSticker>()

    @Suppress("MaxLineLength")
    private val dataStore = getCoreComponent(context).database
    val styleProvider = getCoreComponent(context).checkoutStore

    /**
     * The row count changes the grid's aspect ratio, so the bounds are recomputed before the
     * redraw.
     */
    var rowCount: Int = 3
        set(value) {
            field = value
            updateGridBounds()
            invalidate()
        }

    /**
     * The only value ever assigned is the sum that updateColumns computes: visible columns plus
     * the empty columns on both sides.
     */
    var totalColumns: Int = 3
        private set
    var visibleColumnsCount: Int = 3
        set(value) {
            field = value
            updateColumns()
        }

    /**
     * Empty columns widen gridBounds but lie outside visibleBounds.
     */
    var leftEmptyColumns: Int = 0
        set(value) {
            field = value
            updateColumns()
        }

    var rightEmptyColumns: Int = 0
        set(value) {
            field = value
            updateColumns()
        }

    var gridBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            gridBackgroundPaint.color = value
            invalidate()
        }

    /**
     * gridBounds covers every column, empty ones included, and visibleBounds is its slice of
     * visible columns.
     */
    var gridBounds = RectF()
        private set
    private var visibleBounds = RectF()

    private val cornerHandles: List<Handle>
    private val edgeHandles: List<EdgeHandle>

    /**
     * Each handle gets a predicate and a provider that read selectedParent when they are called,
     * and each gesture casts the selection to the interface it acts on, getting null when the
     * layer does not implement it.
     */
    init {
        // Manejadores de esquina: escala, rotación y redimensionado por dos lados.
        val scaleHandle = Handle(
            context,
            la.unum.design.R.drawable.ic_scale_filled,
            la.unum.design.R.dimen.spacing_24,
            Handle.Corner.TopRight,
            { selectedParent is Transformable },
            { selectedParent }
        )
        ScaleGesture(scaleHandle) { selectedParent as? Transformable }

        val rotateHandle = Handle(
            context,
            la.unum.design.R.drawable.ic_rotate_filled,
            la.unum.design.R.dimen.spacing_24,
            Handle.Corner.BottomRight,
            { selectedParent is Rotatable },
            { selectedParent }
        )
        RotateGesture(rotateHandle) { selectedParent as? Rotatable }

        val topLeftHandle = Handle(
            context,
            la.unum.design.R.drawable.ic_dot,
            la.unum.design.R.dimen.spacing_12,
            Handle.Corner.TopLeft,
            { selectedParent is Layer },
            { selectedParent }
        )
        // A left corner handle drives two sides at once: for example, dragging the top-left handle
        // moves both the Top and Left edges.
        ColageMoveGesture(topLeftHandle, listOf(Side.Top, Side.Left)) { selectedParent as? Layer }

        val bottomLeftHandle = Handle(
            context,
            la.unum.design.R.drawable.ic_dot,
            la.unum.design.R.dimen.spacing_12,
            Handle.Corner.BottomLeft,
            { selectedParent is Layer },
            { selectedParent }
        )
        ColageMoveGesture(bottomLeftHandle, listOf(Side.Bottom, Side.Left)) { selectedParent as? Layer }

        // The order matters for touches: any stops at the first handle that consumes the event, so
        // scale is tried before rotate.
        cornerHandles = listOf(scaleHandle, rotateHandle, topLeftHandle, bottomLeftHandle)

        // Manejadores de borde: redimensionan por un solo lado.
        val leftHandle = EdgeHandle(context, { selectedParent is Layer }, Side.Left, { selectedParent })
        ColageMoveGesture(leftHandle, listOf(Side.Left)) { selectedParent as? Layer }

        val topHandle = EdgeHandle(context, { selectedParent is Layer }, Side.Top, { selectedParent })
        ColageMoveGesture(topHandle, listOf(Side.Top)) { selectedParent as? Layer }

        val rightHandle = EdgeHandle(context, { selectedParent is Layer }, Side.Right, { selectedParent })
        ColageMoveGesture(rightHandle, listOf(Side.Right)) { selectedParent as? Layer }

        val bottomHandle = EdgeHandle(context, { selectedParent is Layer }, Side.Bottom, { selectedParent })
        ColageMoveGesture(bottomHandle, listOf(Side.Bottom)) { selectedParent as? Layer }

        edgeHandles = listOf(leftHandle, topHandle, rightHandle, bottomHandle)
    }

    /**
     * Receives the result of hasContent on every invalidate.
     */
    var selectionStateListener: (Boolean) -> Unit = { _ -> }

    init {
        // A ViewGroup skips onDraw by default; without this call the grid and layers would never
        // be drawn.
        setWillNotDraw(false)
    }

    /**
     * Does nothing when no layer is selected; removing the layer from the list that does not hold
     * it is a no-op. The layer is released last, after it has left both lists and the selection.
     */
    fun deleteSelected() {
        selectedParent?.let { item ->
            items.remove(item)

            textItems.remove(item)
            selectedParent = null
            invalidate()
            item.release()
        }
    }

    private fun drawItems(canvas: Canvas, parents: List<OverlayItem>) {
        parents.forEach { item ->
            item.draw(canvas)

            if (item == selectedParent) {
                // Rotating about the layer's pivot by its angle makes the border and handles line
                // up with a rotated layer; other layers use the identity matrix.
                val matrix = if (item is Rotatable)
                    rotationMatrix(item.angle, item.pivot.x, item.pivot.y) else Matrix()

                // restoreToCount runs in finally, so the concatenated matrix cannot leak into
                // later layers, even if drawing throws.
                val save = canvas.save()
                canvas.concat(matrix)

                try {
                    if (!readOnly) {
                        canvas.drawRect(item.bounds, borderPaint)
                        edgeHandles.forEach { it.draw(canvas) }
                        cornerHandles.forEach { it.draw(canvas) }
                    }
                } finally {
                    canvas.restoreToCount(save)
                }
            }

            val rect = Rect()
            getDrawingRect(rect)

            // A Positionable layer lying entirely outside the drawing rect is laid out again
            // inside gridBounds; for example, bounds.left > rect.right means it sits wholly to the
            // right of the view.
            if (!isImeVisible() && item is Positionable) {
                val bounds = item.bounds
                if (bounds.right < rect.left || bounds.bottom < rect.top ||
                    bounds.left > rect.right || bounds.top > rect.bottom
                ) {
                    item.layoutInParent(gridBounds, item.bounds)
                    invalidate()
                }
            }
        }
    }

    /**
     * A non-white background counts as content even when there are no layers.
     */
    fun hasContent(): Boolean =
        items.isNotEmpty() || textItems.isNotEmpty() || gridBackgroundColor != Color.WHITE

    /** Ejecuta el bloque e invalida la vista al terminar, aunque el bloque falle. */
    fun <T> invalidateAfter(block: () -> T): T {
        try {
            // The finally block runs before the value reaches the caller, so the view is always
            // invalidated first.
            return block()
        } finally {
            invalidate()

        }
    }

    /**
     * Example: a 1080×1000 view with 3 rows and 3 columns gives baseHeight 1080 > 1000, so both
     * sides scale to 1000, left = 540 − 500 = 40 and top = 0.
     */
    private fun updateGridBounds() {
        val aspectRatio = rowCount.toFloat() / totalColumns
        val viewWidth = width.toFloat()
        val baseHeight = viewWidth * aspectRatio

        // When the grid is too tall, scaledHeight comes out equal to height, and the width shrinks
        // by the same factor.
        val scaledHeight = if (baseHeight > height) {
            val scale = height / baseHeight
            baseHeight * scale
        } else {
            baseHeight
        }

        val scaledWidth = if (baseHeight > height) {
            val scale = height / baseHeight
            viewWidth * scale
        } else {
            viewWidth
        }

        // width / 2 is integer division, so for an odd width the grid sits half a pixel to the
        // left.
        val left = width / 2 - scaledWidth.halfValue()
        val top = height / 2 - scaledHeight.halfValue()
        val right = left + scaledWidth
        val bottom = top + scaledHeight

        gridBounds = RectF(left, top, right, bottom)

        val columnWidth = scaledWidth / totalColumns
        val visibleWidth = visibleColumnsCount * columnWidth
        // With 1 visible column and 1 empty column on each side of a 1000-pixel grid at left 40,
        // visibleBounds spans 373.3 to 706.7.
        val horizontalOffset = leftEmptyColumns * columnWidth
        visibleBounds = RectF(
            left + horizontalOffset,
            top,
            left + horizontalOffset + visibleWidth,
            bottom
        )
    }

    private fun updateColumns() {
        // totalColumns must be updated first, because updateGridBounds divides by it.
        totalColumns = visibleColumnsCount + leftEmptyColumns + rightEmptyColumns
        updateGridBounds()
        invalidate()
    }

    /**
     * Every redraw request, whether from setters or touch handling, also pushes the current
     * hasContent state.
     */
    override fun invalidate() {
        super.invalidate()
        selectionStateListener(hasContent())
    }


    override fun onDraw(canvas: Canvas) {
        // clipOutRect exists only from API 26 on; older versions instead clip all drawing to the
        // visible columns rather than dimming the area outside.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            canvas.clipRect(visibleBounds)
        }

        canvas.drawRect(visibleBounds, gridBackgroundPaint)

        drawItems(canvas, items)
        drawItems(canvas, textItems)

        if (!readOnly) {
            // Grid lines span all of gridBounds, empty columns included; the loops draw only the
            // inner lines, and drawRect adds the outer edge.
            val columnWidth = gridBounds.width() / totalColumns
            val rowHeight = gridBounds.height() / rowCount

            for (i in 1 until totalColumns) {
                val x = gridBounds.left + i * columnWidth
                canvas.drawLine(x, gridBounds.top, x, gridBounds.top + gridBounds.height(), gridLinePaint)
            }

            for (i in 1 until rowCount) {
                val y = gridBounds.top + i * rowHeight
                canvas.drawLine(gridBounds.left, y, gridBounds.right, y, gridLinePaint)
            }

            canvas.drawRect(gridBounds, gridLinePaint)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The clip is never restored because onDraw ends here; the gray tint covers everything
            // outside the visible columns, including parts of layers and grid lines.
            canvas.clipOutRect(visibleBounds)
            canvas.drawColor(context.getColor(la.unum.design.R.color.grayE5_alpha50))
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The setters recompute the bounds themselves, so here it is needed only when the view's
        // size or position changed.
        if (changed) {
            updateGridBounds()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return invalidateAfter {
            if (readOnly)
                return@invalidateAfter true

            // This is read before the event is dispatched, so a handle that was active earlier in
            // the gesture still stops the selection from being cleared below.
            val handlePressed =
                cornerHandles.any { it.isActive } || edgeHandles.any { it.isActive }

            selectedParent?.let { item ->
                if (cornerHandles.any { it.onTouch(event) }) return@invalidateAfter true
                if (edgeHandles.any { it.onTouch(event) }) return@invalidateAfter true
                if (item.onTouch(event)) return@invalidateAfter true
            }

            // Text stickers are tested before images, matching their drawing order on top.
            findTopmostHit(textItems, event)?.let {
                return@invalidateAfter it.onTouch(event)
            }

            findTopmostHit(items, event)?.let {
                return@invalidateAfter it.onTouch(event)
            }

            if (!handlePressed) {
                // A touch that hits no layer clears the selection, unless a handle was active.
                selectedParent = null
            }

            // Returning true keeps the rest of the gesture's events coming to this view.
            true
        }
    }

    override fun setBackgroundColor(color: Int): Unit =
        error("Use ${this::gridBackgroundColor} instead.")

    /**
     * Returns null when nothing is hit; on equal zIndex the later item in the list wins.
     */
    private fun findTopmostHit(parents: List<OverlayItem>, event: MotionEvent): OverlayItem? =
        parents.filter { it.contains(event) }.asReversed().maxByOrNull { it.zIndex() }
}
