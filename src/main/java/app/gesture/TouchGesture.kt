package app.gesture

import app.sticker.OverlayItem

internal abstract class TouchGesture(control: OverlayItem) : OverlayItem.DragListener, OverlayItem.TapListener {
    /**
     * Constructing any subclass subscribes it to the control's drag and tap callbacks.
     */
    init {
        control.dragListeners.add(this)
        control.tapListeners.add(this)
    }

    override fun onTap(control: OverlayItem) {
        // Taps are ignored unless a gesture handles them.
    }
}
