/*
 * A Glide view target for an ImageView that passes each loaded bitmap to the request's onLoaded
 * callback, wrapped with a clearable built from this target. Failure and clear events are ignored.
 */
package image.load

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.load.BitmapReference
import app.image.load.LoadRequest
import app.ui2.BitmapClearable
import overlay.Asset
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class BitmapImageTarget(
    val onLoaded: LoadRequest,
    val filter: Asset,
    val imageView: ImageView
) : CustomViewTarget<ImageView, Bitmap>(imageView) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // View.post queues the callback on the view's main-thread message queue instead of running
        // it inside Glide's delivery call.
        imageView.post {
            onLoaded.onLoaded?.invoke(BitmapReference(resource, BitmapClearable(this)))
        }
    }

    override fun onLoadFailed(placeholder: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }

}
