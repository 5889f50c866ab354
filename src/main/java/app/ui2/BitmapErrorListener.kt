/*
 * Passes a failed load's error to the request's onError callback. It answers false when there is
 * no request or no callback.
 */
package app.ui2

import android.graphics.Bitmap
import app.image.load.LoadRequest
import com.bumptech.glide.request.target.Target

internal class BitmapErrorListener(private val request: LoadRequest?) : (Target<Bitmap>, Throwable) -> Boolean {
    override fun invoke(target: Target<Bitmap>, error: Throwable): Boolean {
        return request?.onError?.invoke(error) ?: false
    }
}
