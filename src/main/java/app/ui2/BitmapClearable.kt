package app.ui2

import android.graphics.Bitmap
import app.image.load.Clearable
import u4.g_2

class BitmapClearable(
    private val target: g_2<Bitmap>?
) : Clearable {

    /**
     * Does nothing when target is null or its g() returns null.
     */
    override fun clear() {
        target?.g()?.clear()
    }
}
