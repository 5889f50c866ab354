package app.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.grid.SpaceItemViewHolder

/**
 * Feeds the touches on a grid cell's image to the holder's gesture detector, which reports taps
 * and double taps to the holder's listener.
 */
class ImageTouchListener(
    private val holder: SpaceItemViewHolder
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean =
        holder.gestureDetector.onTouchEvent(event)
}
