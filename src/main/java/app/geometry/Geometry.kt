package app.geometry

import android.graphics.PointF
import kotlin.math.cos
import kotlin.math.sin

/** The point turned by angle degrees around pivot. */
fun rotatePoint(point: PointF, pivot: PointF, angle: Float): PointF {
    val radians = Math.toRadians(angle.toDouble())
    val cos = cos(radians)
    val sin = sin(radians)
    val dx = point.x - pivot.x
    val dy = point.y - pivot.y
    return PointF(
        (pivot.x + dx * cos - dy * sin).toFloat(),
        (pivot.y + dx * sin + dy * cos).toFloat()
    )
}

/** Whether p lies inside the convex quad a-b-c-d (corners in order around the quad). */
fun isInsideQuad(p: PointF, a: PointF, b: PointF, c: PointF, d: PointF): Boolean {
    val s1 = cross(a, b, p)
    val s2 = cross(b, c, p)
    val s3 = cross(c, d, p)
    val s4 = cross(d, a, p)
    val hasNegative = s1 < 0 || s2 < 0 || s3 < 0 || s4 < 0
    val hasPositive = s1 > 0 || s2 > 0 || s3 > 0 || s4 > 0
    return !(hasNegative && hasPositive)
}

private fun cross(from: PointF, to: PointF, p: PointF): Float =
    (to.x - from.x) * (p.y - from.y) - (to.y - from.y) * (p.x - from.x)
