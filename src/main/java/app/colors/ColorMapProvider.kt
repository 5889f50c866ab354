/*
 * Computes one average ARGB color per url from a bitmap and publishes it in the AverageColors
 * state. Sampling and summing run on the default dispatcher. The result is added to a copy of the
 * current map, which then replaces the state.
 */
package app.colors

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class ColorMapProvider : state.StateProvider<AverageColors>(AverageColors()) {

    suspend fun calculateColor(url: String, bitmap: Bitmap) {
        (Logger2.log("Calculate color, url=$url"))

        // A url that already has a color is skipped, so each bitmap is averaged once.
        if (currentState().colors[url] != null) return

        val averageColor =
            withContext(Dispatchers.Default) {
                var a = 0L
                var r = 0L
                var g = 0L
                var b = 0L

                // Steps aim at about 100 samples per axis: a 1000x500 bitmap steps 10 and 5, while
                // sides under 100 pixels step 1.
                val deltaX = Math.max(1, bitmap.width / 100)
                val deltaY = Math.max(1, bitmap.height / 100)
                var pixelCount = 0L

                // sample every delta-th pixel in both directions
                for (x in 0 until bitmap.width step deltaX) {
                    for (y in 0 until bitmap.height step deltaY) {
                        val p = bitmap.getPixel(x, y)
                        a += (p shr 24 and 0xff)
                        r += (p shr 16 and 0xff)
                        g += (p shr 8 and 0xff)
                        b += (p and 0xff)

                        pixelCount++
                    }
                }

                Color.argb((a / pixelCount).toInt(), (r / pixelCount).toInt(), (g / pixelCount).toInt(), (b / pixelCount).toInt())
            }

        // A fresh map and wrapper make the new state unequal to the old one.
        stateFlow.value = AverageColors(HashMap(currentState().colors)).apply {
            colors[url] = averageColor
        }
    }
}
