/*
 * Suspends until a Glide bitmap load of the given uri finishes. It then resumes with the loaded
 * bitmap reference, or throws the load error.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import app.image.BitmapTarget
import app.image.load.BitmapReference
import app.image.load.LoadRequest
import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun loadBitmap(context: Context, uri: Uri, backgroundActive: Boolean? = false): BitmapReference {
    return run {
        suspendCancellableCoroutine { cont: CancellableContinuation<BitmapReference> ->
            Glide.with(context).run {
                val request = LoadRequest(uri, {
                    // Both callbacks check isActive, so a result that arrives after cancellation
                    // or after an earlier resume is dropped rather than resuming twice.
                    if (cont.isActive) {
                        cont.resume(it)
                    }
                }, {
                    if (cont.isActive) {
                        cont.resumeWithException(it)
                    }
                    // This true is what BitmapErrorListener hands back for this request.
                    true
                })
                // Thumbnail and size are null, so only the main request's listeners can resume the
                // coroutine; the thumbnail listeners have no callbacks to call.
                buildBitmapRequest(rm = this, uri = request, thumb = null, size = null, backgroundActive = backgroundActive).into(BitmapTarget())
            }
        }
    }
}
