/*
 * Defers an item's image load until its view is attached, then decodes it off the main thread in
 * the scope of the preview's lifecycle owner. The decoded size is applied to the image view first,
 * and the image is shown from uri only after the preview's next layout. Failures are logged and
 * passed to the preview's load listener.
 */
package app.grid.item2

import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.databinding.SpaceItemBinding
import app.lifecycle.ActivityScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import la.unum.design.core.ui.preview.GridItemPreview
import logging.Logger2
import java.util.concurrent.CancellationException

class ViewAttachListener(
  private val view: View,
  private val preview: GridItemPreview,
  binding: SpaceItemBinding,
  private val item: GridItem,
  private val imageView: ImageView,
  private val uri: Uri
) : View.OnAttachStateChangeListener {

  override fun onViewAttachedToWindow(v: View) {
    // Removing itself first makes the load one-shot, so a later re-attach starts nothing.
    view.removeOnAttachStateChangeListener(this)
    val lifecycleOwner = ActivityScopes.findLifecycleOwner(preview)
    if (lifecycleOwner == null) {
      Logger2.warn("Ignoring load of $item on detached view.")
    } else ActivityScopes.scopeOf(lifecycleOwner).launch {
      try {
        val (reference, size) = withContext(Dispatchers.Default) {
          ImageSizeLoader(preview, item).load()
        }
        Logger2.debug("Image decoded $item: w[${size.x}]/h[${size.y}]")
        preview.applyImageSize(imageView, size)
        // Show the image once the preview has been laid out with the new size
        preview.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            v.removeOnLayoutChangeListener(this)
            // The decoded bitmap was needed only for its size; its target is cleared before
            // showImage loads from uri.
            reference?.target?.clear()
            preview.showImage(item, imageView, uri)
          }

        })
      } catch (t: Throwable) {
        // Cancellation of the scope is rethrown rather than reported as a load error.
        if (t is CancellationException) throw t
        Logger2.error(t, "Item failed to load: $item")
        preview.loadListener.onError(t)
      }
    }
  }

  override fun onViewDetachedFromWindow(v: View) {
  }
}
