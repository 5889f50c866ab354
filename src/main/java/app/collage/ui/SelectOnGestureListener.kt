/*
 * Makes any gesture on the given overlay control select it in the collage view; the three events
 * and both drag distances are ignored.
 */
package app.collage.ui

import android.view.MotionEvent
import app.sticker.OverlayItem
import la.unum.design.grid.view.colage.CollageView

internal class SelectOnGestureListener(
    private val view: CollageView,
    private val control: OverlayItem
) : OverlayItem.GestureListener {
    override fun onGesture(
        event1: MotionEvent?,
        event2: MotionEvent?,
        event3: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ) {
        view.applySelection(control)
    }
}
