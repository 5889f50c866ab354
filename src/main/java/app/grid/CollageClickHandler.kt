/*
 * Image-load success callback that reports item.original as started, then passes imageUrl and the
 * loaded bitmap as ready to the holder's ImageLoadListener.
 */
package app.grid

import app.image.load.BitmapReference

class CollageClickHandler(
    private val viewHolder: SpaceItemViewHolder,
    private val item: UnumGridItem
) : (BitmapReference) -> Unit {
    override fun invoke(ref: BitmapReference) {
        viewHolder.imageLoadListener.onLoadStarted(item.original)
        viewHolder.imageLoadListener.onImageReady(
            item.imageUrl,
            ref.bitmap
        )
    }
}
