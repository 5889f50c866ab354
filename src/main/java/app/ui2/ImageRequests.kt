/*
 * Builds and runs Glide requests. It applies a size mode to a request builder and assembles bitmap
 * requests with a thumbnail and listeners that forward to LoadRequest callbacks. It also digs the
 * underlying cause out of nested Glide exceptions, and loads into an ImageView with delayed
 * retries on failure. buildBitmapRequest applies applyScaleType to both its thumbnail and main
 * requests, and the retry listener uses unwrapCause for its final log.
 */
package app.ui2

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import app.dispatch.MainThreadTask
import app.image.ImageLoadListener
import app.image.load.ImageSize
import app.image.load.LoadRequest
import logging.Logger2
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference

fun <T> applyScaleType(request: RequestBuilder<T>, size: ImageSize?): RequestBuilder<T> {
    // A missing override dimension becomes Int.MIN_VALUE. Any other size, including null, leaves
    // the builder unchanged.
    when (size) {
        is ImageSize.Override -> request.override(size.width ?: Int.MIN_VALUE, size.height ?: Int.MIN_VALUE)
        ImageSize.Auto -> request.fitCenter()
        ImageSize.Original -> request.dontTransform()
        ImageSize.Fill -> request.centerCrop()
        else -> {}
    }
    return request
}

fun buildBitmapRequest(
    rm: RequestManager,
    uri: LoadRequest,
    thumb: LoadRequest?,
    size: ImageSize?,
    backgroundActive: Boolean?): RequestBuilder<Bitmap> {
    var request: RequestBuilder<Bitmap> = rm.asBitmap().load(uri.uri)
    // The thumbnail request is always attached, even when thumb is null. Its listeners forward
    // only to the thumb request's callbacks.
    val thumbRequest = applyScaleType(rm.asBitmap().load(thumb?.uri), size)
    request = request.thumbnail(thumbRequest.listener(ImageLoadListener(BitmapSuccessListener(thumb), BitmapErrorListener(thumb))))
    // Only backgroundActive == true asks for the 1080 by 1920 override; both null and false skip
    // it.
    if (backgroundActive == true) {
        request.override(1080, 1920)
    }
    request = applyScaleType(request, size)
    return request.listener(ImageLoadListener(BitmapSuccessListener(uri), BitmapErrorListener(uri)))
}

fun unwrapCause(e: Throwable?): Throwable? {
    return when {
        // Recursively unwraps each cause and returns the first one that is not a GlideException;
        // if all of them are, the original is returned. For example, a GlideException wrapping a
        // GlideException wrapping an IOException yields the IOException.
        e is GlideException && e.causes.isNotEmpty() -> e.causes.map { unwrapCause(it) }.firstOrNull { it !is GlideException } ?: e
        else -> e
    }
}

fun <T> loadWithRetry(request: RequestBuilder<T>, view: ImageView, maxRetryCount: Int) {
    val handler = Handler(Looper.getMainLooper())
    val viewHolderRef = WeakReference(view)
    // The counter starts at 1; the check below stops retrying once it has passed maxRetryCount.
    var retryNo = 1L
    val requestListener = object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {

            val cause = unwrapCause(e)
            // With maxRetryCount 2, the first and second failures are retried and the third gives
            // up, because retryNo is 3 by then. Returning false lets Glide's normal failure
            // handling run.
            if (retryNo > maxRetryCount) {
                Logger2.logError(cause, "Retry count exceeded!")
                return false
            }
            retryNo += 1
            Logger2.logError(e, "Retry loading")
            // The delay is 250 times the square of the updated count: 1000 ms, then 2250 ms, then
            // 4000 ms. The view is handed over only through the weak reference. Returning true
            // marks the failure as handled.
            handler.postDelayed(MainThreadTask(viewHolderRef, request), 250 * retryNo * retryNo)
            return true
        }

        override fun onResourceReady(resource: T, model: Any?, target: Target<T>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false
        }
    }
    // addListener adds to any listener already on the builder rather than replacing it.
    request.addListener(requestListener).into(view)
}
