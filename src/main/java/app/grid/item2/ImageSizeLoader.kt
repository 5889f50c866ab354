/*
 * Decodes an item's image, falling back to its thumbnail, and returns the bitmap reference
 * together with its pixel size.
 */
package app.grid.item2

import android.graphics.Point
import app.image.load.BitmapReference
import app.ui2.loadBitmap
import app.flow.parseUri
import la.unum.design.core.ui.preview.GridItemPreview

class ImageSizeLoader(
  private val preview: GridItemPreview,
  private val item: GridItem
) {

  suspend fun load(): Pair<BitmapReference?, Point> {
    // A null url throws inside runCatching, so it counts as a failed load and the thumbnail is
    // still tried.
    var bitmap = runCatching { loadBitmap(preview.context, item.url?.parseUri() ?: error("No image uri provided")) }
    val thumbnailUrl = item.thumbnailUrl
    if (thumbnailUrl != null) {
      val thumbnailUri = thumbnailUrl.parseUri()
      // Fall back to the thumbnail when the full image fails to load
      if (bitmap.isFailure) {
        bitmap = runCatching { loadBitmap(preview.context, thumbnailUri) }
      }
    }
    val result = bitmap.getOrNull()
    // If both loads fail, the reference is null and the size is 1x1.
    return result to Point(result?.bitmap?.width ?: 1, result?.bitmap?.height ?: 1)
  }
}
