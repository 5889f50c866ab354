/*
 * Load-failure callback that reports the item's original and the error to the holder's listener,
 * returning true.
 */
package app.grid

class LoadErrorHandler(
    private val viewHolder: SpaceItemViewHolder,
    private val item: UnumGridItem
) : (Throwable) -> Boolean {
    override fun invoke(ex: Throwable): Boolean {
        viewHolder.imageLoadListener.onLoadFailed(item.original, ex)
        return true
    }
}
