/*
 * Callbacks reporting an item's image load start and failure, and a loaded bitmap with its URL.
 */
package app.grid

import android.graphics.Bitmap
import la.unum.design.core.domain.entity.space.NordeBexItem

interface ImageLoadListener {

    fun onLoadStarted(item: NordeBexItem)

    fun onLoadFailed(item: NordeBexItem, error: Throwable?)

    fun onImageReady(url: String?, bitmap: Bitmap)
}
