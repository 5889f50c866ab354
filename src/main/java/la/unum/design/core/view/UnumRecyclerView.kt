/*
 * RecyclerView that clears its adapter when detached and can ignore touches.
 */
package la.unum.design.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class UnumRecyclerView(context: Context, attrs: AttributeSet?, defStyle: Int) : RecyclerView(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    override fun onDetachedFromWindow() {
        // Runs before the superclass detach, so a reattached view shows nothing until an adapter
        // is set again.
        adapter = null

        super.onDetachedFromWindow()
    }

    var touchEnabled = true

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // With touch disabled, returning true consumes the event without scrolling.
        return if (touchEnabled)
            super.onTouchEvent(e)
        else true
    }
}
