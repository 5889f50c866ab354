package app.collage.ui

import android.graphics.PointF
import app.gesture.PanGesture
import app.sticker.TextSticker
import collage.TextState
import la.unum.design.grid.view.colage.CollageView

/**
 * Adds a text sticker with [text] to the collage, restored from [textState] when there is one
 * (a new text starts in the middle of the view), and selects it. Run through invalidateAfter.
 */
internal class TextLayer(
    private val canvas: CollageView,
    private val textState: TextState?,
    private val text: String,
) : () -> Unit {

    override fun invoke() {
        val sticker = TextSticker(
            context = canvas.context,
            translation = textState?.translation ?: PointF(canvas.width / 2f, canvas.height / 2f),
            rotationAngle = textState?.rotationAngle ?: 0f,
            zIndex = textState?.zIndex ?: canvas.textItems.size,
            scale = textState?.scale ?: 1f,
            columnsCount = textState?.columnsCount ?: canvas.visibleColumnsCount
        )
        sticker.text = text
        textState?.let {
            sticker.textColor = it.color
            sticker.paint.color = it.color
        }
        sticker.addListener(SelectionTextClickListener(canvas, sticker))
        PanGesture(sticker) { sticker }
        canvas.textItems.add(sticker)
        canvas.applySelection(sticker)
    }
}
