/*
 * Runs one DownloadManager download as a suspending call. It builds a completion receiver whose
 * success and failure callbacks resume the coroutine, registers that receiver, enqueues the
 * request and stores the returned id on the receiver. The receiver's callbacks and the
 * cancellation handler share one Ref to the receiver, and whichever path ends the call unregisters
 * it through unregister.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

class ReceiverRegistry(private val context: Context) {

    /**
     * Downloads [uri] with the DownloadManager into the app's external Movies or Pictures folder
     * and returns the downloaded file's Uri; the receiver is removed on success, failure or
     * cancellation.
     */
    suspend operator fun invoke(uri: Uri, isVideo: Boolean): Uri? =
        suspendCancellableCoroutine<Uri> { continuation ->
            val receiverRef = Ref.ObjectRef<DownloadCompleteReceiver?>()
            val receiver = DownloadCompleteReceiver(
                DownloadSuccessCallback(this, receiverRef, continuation),
                DownloadFailureCallback(this, receiverRef, continuation),
            )
            // This is set after construction because the callbacks are built before the receiver
            // exists; they read the ref only when invoked.
            receiverRef.element = receiver
            context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            continuation.invokeOnCancellation(DownloadErrorCallback(this, receiverRef))
            val request = DownloadManager.Request(uri).setDestinationInExternalFilesDir(
                context,
                if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES,
                uri.lastPathSegment,
            )
            // Until this id is stored, the receiver drops every completion broadcast.
            receiver.downloadId = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        }
    companion object {
        @JvmStatic
        fun unregister(registry: ReceiverRegistry, receiver: DownloadCompleteReceiver?) {
            // A null ref element means there is nothing to unregister.
            receiver?.let {
                try {
                    registry.context.unregisterReceiver(receiver)
                } catch (e: IllegalArgumentException) {
                    // Already unregistered by the other path.
                }
            }
        }
    }

}
