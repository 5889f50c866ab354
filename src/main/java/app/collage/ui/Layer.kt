/*
 * Read-only geometry of a drawn layer: scale, rotation, current and original bounds.
 */
package app.collage.ui

import android.graphics.RectF

interface Layer {
    val scale: Float
    val originalBounds: RectF
    val bounds: RectF
    val rotation: Float
}
