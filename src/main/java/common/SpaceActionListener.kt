package common

/**
 * Space-level actions of the grid screen (GridSpaceFragment implements it): reset the replaced
 * item to a placeholder, forget the removed space, open the collage maker.
 */
interface SpaceActionListener {
    fun onReset()

    fun onItemRemoved()

    fun onMakeCollage()
}
