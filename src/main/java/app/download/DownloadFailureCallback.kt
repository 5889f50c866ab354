/*
 * Failure callback for the download receiver: it unregisters the receiver held in the shared ref,
 * then ends the suspended download call with an IOException that its caller receives.
 */
package app.download

import android.net.Uri
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

class DownloadFailureCallback(
        private val downloader: ReceiverRegistry,
        private val receiverRef: Ref.ObjectRef<DownloadCompleteReceiver?>,
        private val continuation: Continuation<Uri>,
) : () -> Unit {
    override fun invoke() {
        ReceiverRegistry.unregister(downloader, receiverRef.element)
        continuation.resumeWithException(IOException("Download has failed!"))
    }
}
