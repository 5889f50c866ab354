package app.grid2

import android.graphics.Bitmap

suspend fun GridSpaceViewModel.calculateColorCoroutine(cacheKey: String, bitmap: Bitmap) {
  // Suspends until colorMapProvider.calculateColor returns for this key and bitmap.
  colorMapProvider.calculateColor(cacheKey, bitmap)
}
