package app.grid

interface SpaceItemListener {

    fun onItemSelected(item: SpaceGridItem)

    fun onItemDoubleTap(item: SpaceGridItem)

    /**
     * Takes InstagramGridItem, unlike the other callbacks, which take SpaceGridItem.
     */
    fun onItemMenuRequested(item: InstagramGridItem)
}
