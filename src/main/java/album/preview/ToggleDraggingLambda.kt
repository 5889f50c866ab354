/*
 * Switches the album preview into or out of dragging mode. It sets the nav background's activated
 * state and the carousel's dragging flag to the same value.
 */
package album.preview

import la.unum.design.grid.view.album.AlbumPreviewFragment

class ToggleDraggingLambda(private val fragment: AlbumPreviewFragment) : (Boolean) -> Unit {

    override fun invoke(isDragging: Boolean) {
        with(fragment.binding) {
            navContainer.backgroundView.isActivated = isDragging
            carousel.setDraggingEnabled(isDragging)
        }
    }

}
