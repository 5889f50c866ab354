package app.image

import android.graphics.Bitmap
import app.ui2.ImageRequests
import com.bumptech.glide.load.a_2
import d4.q_2
import logging.Logger2
import t4.e_2
import u4.g_2

/**
 * Both callbacks are optional; without them the overrides only log or return false.
 */
internal class ImageLoadListener(
    private val onResourceReady: ((g_2<Bitmap>, Bitmap) -> Unit)? = null,
    private val onLoadFailed: ((g_2<Bitmap>, cause: Throwable) -> Boolean)? = null,
) : e_2<Bitmap> {

    override fun a(
        resource: Bitmap?,
        model: Any?,
        target: g_2<Bitmap>,
        dataSource: a_2?,
        isFirstResource: Boolean,
    ): Boolean {
        // A null bitmap skips both the log and the callback.
        resource?.let { bitmap ->
            Logger2.info("Resource is ready for $model")
            onResourceReady?.invoke(target, bitmap)
        }
        // Always false, whether or not the bitmap was passed on.
        return false
    }

    override fun b(
        exception: q_2?,
        model: Any?,
        target: g_2<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // False when no cause can be unwrapped or no onLoadFailed is set; otherwise the callback's
        // answer.
        return ImageRequests.unwrapCause(exception)?.let { cause ->
            onLoadFailed?.invoke(target, cause)
        } ?: false
    }
}
