/*
 * Turns touches on a TextView into press, long-press and click events on LinkSpan links. A down
 * event picks the link, marks it pressed, selects its range and schedules a long-press check.
 * Moving off the link, lifting, or any other action ends the press. activeLink carries the link
 * between events, and LinkSpan runnables also clear the companion linkPressed flag. getInstance
 * lazily makes one shared instance.
 */
package app.links

import android.os.Handler
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.widget.TextView

internal class LinkTouchHandler : LinkMovementMethod() {

    var activeLink: LinkSpan? = null

    private val handler by lazy { Handler() }

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Drops any long-press check left over from an earlier touch, so it cannot fire during
            // this one.
            handler.removeCallbacksAndMessages(null)

            activeLink = findLinkAt(textView, spannable, event)

            activeLink?.let { link ->

                link.pressed = true
                linkPressed = true

                handler.postDelayed({
                    // Fires only if no later event has cleared the press, so a touch held for 500
                    // ms counts as a long press.
                    if (linkPressed && activeLink != null) {

                        if (textView.isHapticFeedbackEnabled) {
                            textView.isHapticFeedbackEnabled = true
                        }

                        with(textView) {

                            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

                            activeLink!!.onLongPress(this)

                            activeLink!!.pressed = false
                            // Clearing the link here makes the later ACTION_UP skip onClick, so a
                            // long press never also clicks.
                            activeLink = null

                            Selection.removeSelection(spannable)
                        }
                    }
                }, 500)

                Selection.setSelection(
                    spannable,
                    spannable.getSpanStart(activeLink),
                    spannable.getSpanEnd(activeLink)
                )
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val link = findLinkAt(textView, spannable, event)

            // Moving within the same link keeps the press, while moving onto another link or off
            // all links drops it.
            if (activeLink != null && activeLink != link) {
                activeLink!!.pressed = false

                activeLink = null
                linkPressed = false

                Selection.removeSelection(spannable)
            }
        } else if (event.action == MotionEvent.ACTION_UP) {

            activeLink?.let { link ->
                link.onClick(textView)

                link.pressed = false
                activeLink = null

                Selection.removeSelection(spannable)
            }
        } else {
            // The superclass sees only these other actions, and only while a link is active.
            if (activeLink != null) {
                activeLink!!.pressed = false
                linkPressed = false

                super.onTouchEvent(textView, spannable, event)
            }
            activeLink = null

            Selection.removeSelection(spannable)
        }
        // Every event is reported as handled.
        return true
    }

    private fun findLinkAt(view: TextView, spannable: Spannable, event: MotionEvent): LinkSpan? {
        // Calculate offset from x and y manually
        val x = event.x.toInt()
        val y = event.y.toInt()
        // Maps the touch point to text coordinates: with x=120, left padding 20 and scrollX 0, fx
        // is 100.
        val tx = x - view.totalPaddingLeft
        val ty = y - view.totalPaddingTop
        val fx = tx + view.scrollX
        val fy = ty + view.scrollY
        val layout = view.layout
        val line = layout.getLineForVertical(fy)
        var off: Int
        try {
            off = layout.getOffsetForHorizontal(line, fx.toFloat())
        } catch (e: IndexOutOfBoundsException) {
            return null
        }

        // A touch that maps to the line's end offset or the one before it finds no link.
        if (off != layout.getLineEnd(line) && off != layout.getLineEnd(line) - 1) {

            val spans = spannable.getSpans(
                off, off, LinkSpan::class.java
            )

            if (spans.isNotEmpty()) {
                // When links overlap, the first span returned wins.
                return spans[0]
            }
        }

        return null
    }

    companion object {
        private var instance: LinkTouchHandler? = null
        var linkPressed = false

        val getInstance: LinkTouchHandler
            get() {
                if (instance == null) {
                    instance = LinkTouchHandler()
                }
                return instance as LinkTouchHandler
            }
    }
}
