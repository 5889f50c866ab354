package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import logging.Logger2
import u4.c
import v4.d_2

/**
 * Only logs the finished bitmap; it is not handed on anywhere.
 */
internal class BitmapTarget : c<Bitmap>() {

    /**
     * The drawable passed here is ignored.
     */
    override fun h(placeholder: Drawable?) {

    }

    override fun b(resource: Bitmap, transition: d_2<in Bitmap>?) {
        Logger2.debug("Finished loading $resource")
    }
}
