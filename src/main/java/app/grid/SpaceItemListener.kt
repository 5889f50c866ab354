package app.grid

/**
 * Grid item callbacks: selection and double tap take UnumGridItem, menu requests
 * InstagramGridItem.
 */
interface SpaceItemListener {

    fun onItemSelected(item: UnumGridItem)

    fun onItemDoubleTap(item: UnumGridItem)

    fun onItemMenuRequested(item: InstagramGridItem)
}
