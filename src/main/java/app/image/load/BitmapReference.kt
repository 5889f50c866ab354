/*
 * Pairs a bitmap with its target. use passes the bitmap to a block and then clears the target,
 * even if the block throws.
 */
package app.image.load

import android.graphics.Bitmap

data class BitmapReference(
    val bitmap: Bitmap,
    val target: BitmapTarget
) {
    inline fun <T> use(block: (bitmap: Bitmap) -> T): T {
        try {
            return block(bitmap)
        } finally {
            target.clear()
        }
    }
}
