package app.image

import android.graphics.Bitmap
import app.ui2.unwrapCause
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import logging.Logger2
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Adapts Glide's request callbacks to two optional lambdas. One gets the target and bitmap on
 * success, and the other gets the target and the unwrapped failure cause.
 */
internal class ImageLoadListener(
    private val onResourceReady: ((Target<Bitmap>, Bitmap) -> Unit)? = null,
    private val onLoadFailed: ((Target<Bitmap>, cause: Throwable) -> Boolean)? = null,
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        // A null resource is skipped, with no log and no callback.
        resource?.let { bitmap ->
            Logger2.info("Resource is ready for $model")
            onResourceReady?.invoke(target, bitmap)
        }
        // Returning false lets Glide still deliver the bitmap to the target as usual.
        return false
    }

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // The callback's Boolean tells Glide whether the failure is handled. With no callback, or
        // when unwrapCause gives null, false keeps Glide's normal failure handling.
        return unwrapCause(exception)?.let { cause ->
            onLoadFailed?.invoke(target, cause)
        } ?: false
    }
}
