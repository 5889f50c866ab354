package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import logging.Logger2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target that only logs each loaded bitmap at debug level.
 */
internal class BitmapTarget : CustomTarget<Bitmap>() {

    /**
     * The bitmap is never stored, so there is nothing to release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Logger2.debug("Finished loading $resource")
    }
}
