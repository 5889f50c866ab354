/*
 * Applies a fixed color to the selected text sticker, setting both its stored text color and its
 * paint; other selections are ignored.
 */
package app.collage.ui

import app.sticker.TextSticker
import la.unum.design.grid.view.colage.CollageView

internal class SetColorOnLayerAction(
    private val view: CollageView,
    private val color: Int
) : () -> Unit {
    override fun invoke() {
        val sticker = view.selectedItem as? TextSticker
        if (sticker != null) {
            sticker.textColor = color
            sticker.paint.color = color
        }
    }
}
