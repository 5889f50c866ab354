package image.load

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.load.BitmapReference
import app.image.load.LoadRequest
import app.ui2.BitmapClearable
import overlay.Asset
import u4.d_2

class BitmapImageTarget(
    val onLoaded: LoadRequest,
    val filter: Asset,
    val imageView: ImageView
) : d_2<Bitmap>(imageView) {

    override fun b(resource: Bitmap, transition: v4.d_2<in Bitmap>?) {
        // Posting runs the callback later on the view's UI thread instead of inside this call.
        imageView.post {
            onLoaded.onLoaded?.invoke(BitmapReference(resource, BitmapClearable(this)))
        }
    }

    override fun d(placeholder: Drawable?) {
    }

    override fun i(placeholder: Drawable?) {
    }

}
