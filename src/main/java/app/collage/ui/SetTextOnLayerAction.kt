/*
 * Replaces the selected text sticker's text with a fixed string; does nothing when the selection
 * is not a TextSticker.
 */
package app.collage.ui

import app.sticker.TextSticker
import la.unum.design.grid.view.colage.CollageView

internal class SetTextOnLayerAction(
    private val view: CollageView,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        val sticker = view.selectedItem as? TextSticker
        if (sticker != null) {
            sticker.text = text
        }
    }
}
