/*
 * Callback a space row invokes with the SpaceItem that was tapped.
 */
package spaces

interface SpaceSelectListener {
    fun onSpaceSelected(selectedSpace: SpaceItem)
}
