/*
 * A Glide request listener that forwards a loaded bitmap to the wrapped target's onLoaded callback
 * and a load error to its onError callback.
 */
package image.load

import android.graphics.Bitmap
import app.image.load.BitmapReference
import app.ui2.BitmapClearable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    val target: BitmapImageTarget
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        resource?.let {
            this.target.onLoaded.onLoaded?.invoke(BitmapReference(it, BitmapClearable(target)))
        }
        // Returning false lets Glide still deliver the bitmap to the request's target.
        return false
    }

    /**
     * The result is whatever onError returns, or false when there is no exception or no onError. A
     * true result tells Glide the failure is handled.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean = e?.let { this.target.onLoaded.onError?.invoke(it) } ?: false

}
