/*
 * Renders the collage grid into square tiles, one per visible cell, uploads each tile and emits
 * the returned Media to the collector. Rows are visited from last to first. Each tile gets a fresh
 * bitmap whose canvas is shifted so its cell lands at the origin. Photo items are drawn clipped
 * and rotated, then text stickers on top.
 */
package app.collage.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import androidx.core.graphics.rotationMatrix
import androidx.core.graphics.withMatrix
import app.media2.Media
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.grid.view.colage.CollageView

internal suspend fun FlowCollector<Media>.dumpCollage(view: CollageView) {
    val imageSize = 1080
    val gridWidth = view.gridBounds.width()
    // Edits are blocked during the dump and allowed again on every exit.
    view.readOnly = true
    try {
    // Tile pixels per grid pixel: a 1080-wide grid with 3 columns has 360-pixel columns, giving
    // 1080 / 360 = 3.
    val scaleFactor = imageSize / (gridWidth / view.totalColumns)
    val rows = view.rowCount
    // With no rows nothing is emitted, and the finally block still restores editing.
    if (rows <= 0) return
    for (rowIdx in rows - 1 downTo 0) {
        val startCol = view.leftEmptyColumns
        val endCol = startCol + view.visibleColumnsCount - 1
        // Tiles of a row are emitted from the rightmost column to the leftmost
        for (colIdx in endCol downTo startCol) {
            val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Moves the tile's cell to the bitmap origin: for row 1, column 2 the canvas shifts by
            // (-2160, -1080).
            canvas.translate(-imageSize.toFloat() * colIdx, -imageSize.toFloat() * rowIdx)
            // -1 is opaque white in ARGB, so the grid background color is drawn over white rather
            // than transparency.
            canvas.drawColor(-1)
            canvas.drawColor(view.gridBackgroundPaint.color)
            for (item in view.items) {
                val boundsTop = view.gridBounds.top
                val boundsLeft = view.gridBounds.left
                // A 2000-wide source shown at 500 gives 0.25; with zoom 2 the bitmap is drawn at
                // 0.5.
                val widthRatio = item.scaled.width.toFloat() / item.source.width
                // Half the size difference between source and scaled bitmap, e.g. 1000 - 250 =
                // 750, taken off the position before scaling.
                val cropOffsetX = (item.source.width / 2) - (item.scaled.width / 2)
                val cropOffsetY = (item.source.height / 2) - (item.scaled.height / 2)
                val matrixScale = widthRatio * item.zoom
                val scaleMatrix = Matrix().apply {
                    setScale(scaleFactor, scaleFactor)
                }
                canvas.withMatrix(scaleMatrix) {
                    // Translation comes first, then scaling around the pivot, so zooming keeps the
                    // pivot point fixed.
                    val bitmapMatrix = Matrix().apply {
                        setTranslate(
                            item.position.x - boundsLeft - cropOffsetX,
                            item.position.y - boundsTop - cropOffsetY
                        )
                        postScale(
                            matrixScale, matrixScale,
                            item.pivot.x - boundsLeft,
                            item.pivot.y - boundsTop
                        )
                    }
                    // Item bounds in grid-relative coordinates keep the photo inside its own
                    // frame.
                    val clip = RectF(
                        item.bounds.left - boundsLeft,
                        item.bounds.top - boundsTop,
                        item.bounds.right - boundsLeft,
                        item.bounds.bottom - boundsTop,
                    )
                    // Rotating the canvas about the item center turns clip and bitmap together.
                    canvas.withMatrix(
                        rotationMatrix(item.rotation, item.center.x - boundsLeft, item.center.y - boundsTop)
                    ) {
                        canvas.save()
                        canvas.clipRect(clip)
                        canvas.drawBitmap(item.source, bitmapMatrix, null)
                        canvas.restore()
                    }
                }
            }
            for (sticker in view.textItems) {
                val translation = sticker.translation
                // The two bounds terms cancel, leaving minus the grid's top edge.
                val adjustedOffset = (-sticker.bounds.top + sticker.bounds.top) - view.gridBounds.top
                val scaledOffset = adjustedOffset * scaleFactor
                val startX = -view.gridBounds.left * scaleFactor

                canvas.save()
                // Translating by the scaled grid origin before scaling maps a view point p to
                // scaleFactor * (p - gridOrigin), as for photo items.
                canvas.translate(startX, scaledOffset)
                canvas.scale(scaleFactor, scaleFactor)
                // Text is drawn at 0,0, so its baseline start follows the translation, then scale
                // and rotation about the pivot.
                val matrix = Matrix().apply {
                    setTranslate(translation.x, translation.y)
                    postScale(sticker.effectiveScale, sticker.effectiveScale, sticker.pivot.x, sticker.pivot.y)
                    postRotate(
                        sticker.rotationAngle,
                        sticker.pivot.x,
                        sticker.pivot.y
                    )
                }

                canvas.withMatrix(matrix) {
                    drawText(
                        sticker.text,
                        0f,
                        0f,
                        sticker.paint
                    )
                }
                canvas.restore()
            }

            val media = view.styleProvider.uploadBitmap(bitmap)
            // The tile is recycled right after the upload call, so nothing may keep using it; only
            // one tile bitmap lives per iteration.
            bitmap.recycle()
            emit(media)
        }
    }
    } finally {
        view.readOnly = false
    }
}
