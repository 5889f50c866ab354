/*
 * Base clickable span with a pressed flag that is read when drawing. A click or a long press posts
 * a runnable that clears the shared LinkTouchHandler.linkPressed flag 500 ms later on the calling
 * thread's looper.
 */
package app.links

import android.os.Handler
import android.text.style.ClickableSpan
import android.view.View

internal abstract class LinkSpan : ClickableSpan() {

    var pressed = false

    open fun onLongPress(widget: View) {
        Handler().postDelayed(ClearPressFlagAfterTap, 500)
    }

    override fun onClick(widget: View) {
        Handler().postDelayed(ClearPressFlagAfterClick, 500)
    }

    object ClearPressFlagAfterTap : Runnable {
        override fun run() {
            LinkTouchHandler.linkPressed = false
        }
    }

    object ClearPressFlagAfterClick : Runnable {
        override fun run() {
            LinkTouchHandler.linkPressed = false
        }
    }
}
