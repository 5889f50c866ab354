package app.ui2

import android.graphics.Bitmap
import app.image.load.BitmapTarget
import com.bumptech.glide.request.target.Target

class BitmapClearable(
    private val target: Target<Bitmap>?
) : BitmapTarget {

    /**
     * Does nothing when target is null or its request is null.
     */
    override fun clear() {
        target?.request?.clear()
    }
}
