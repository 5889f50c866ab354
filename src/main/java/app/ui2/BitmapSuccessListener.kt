/*
 * When a bitmap load finishes, wraps the bitmap with a BitmapClearable for its target and hands it
 * to the request's onLoaded callback. Without a request or callback, nothing happens.
 */
package app.ui2

import android.graphics.Bitmap
import app.image.load.BitmapReference
import app.image.load.LoadRequest
import com.bumptech.glide.request.target.Target

internal class BitmapSuccessListener(val request: LoadRequest?) : (Target<Bitmap>, Bitmap) -> Unit {
    override fun invoke(target: Target<Bitmap>, bitmap: Bitmap) {
        request?.run { onLoaded?.invoke(BitmapReference(bitmap, BitmapClearable(target))) }
    }
}
