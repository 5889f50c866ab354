/*
 * Geometry contract with pivot, crop and item bounds plus mutable rotation and scale.
 */
package app.collage.ui

import android.graphics.PointF
import android.graphics.RectF

interface Transformable {
    val pivot: PointF
    val cropBounds: RectF
    val bounds: RectF
    var rotation: Float
    var scale: Float
}
