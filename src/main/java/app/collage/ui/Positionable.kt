package app.collage.ui

import android.graphics.PointF
import android.graphics.RectF
import app.flow.halfValue

interface Positionable {
    // Places the content horizontally within the parent and measures vertically from its bottom edge
    fun layoutInParent(parentBounds: RectF, bounds: RectF) {
        val parentWidth = parentBounds.width()
        val parentHeight = parentBounds.height()
        val width = bounds.width()
        val height = bounds.height()
        // x is the left edge plus halfValue of the spare width; y is the bottom minus halfValue of
        // the spare height. Content larger than the parent gives a negative spare.
        position.set(
            parentBounds.left + (parentWidth - width).halfValue(),
            parentBounds.bottom - (parentHeight - height).halfValue()
        )
    }

    /**
     * Layout writes into this point in place instead of replacing it.
     */
    val position: PointF
}
