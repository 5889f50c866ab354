package image.load

import android.graphics.Bitmap
import app.image.load.BitmapReference
import app.ui2.BitmapClearable
import com.bumptech.glide.load.a_2
import d4.q_2
import t4.e_2
import u4.g_2

class ImageLoadListener(
    val target: BitmapImageTarget
) : e_2<Bitmap> {

    override fun a(
        resource: Bitmap?,
        model: Any?,
        target: g_2<Bitmap>,
        dataSource: a_2?,
        isFirstResource: Boolean
    ): Boolean {
        resource?.let {
            // A null resource is skipped, so onLoaded only ever receives a real bitmap.
            this.target.onLoaded.onLoaded?.invoke(BitmapReference(it, BitmapClearable(target)))
        }
        // Returning false leaves the resource to go on to the target as usual.
        return false
    }

    override fun b(
        e: q_2?,
        model: Any?,
        target: g_2<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean = this.target.onLoaded.onError?.invoke(e) ?: false

}
