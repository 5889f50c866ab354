/*
 * Success callback for the download receiver: it logs the Uri, unregisters the receiver held in
 * the shared ref, then resumes the suspended download with that Uri as its result.
 */
package app.download

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import logging.Logger2

class DownloadSuccessCallback(
        private val downloader: ReceiverRegistry,
        private val receiverRef: Ref.ObjectRef<DownloadCompleteReceiver?>,
        private val continuation: Continuation<Uri>,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        Logger2.withTag("CheckDownloadManager").d("log uri on successAction %s", uri)

        ReceiverRegistry.unregister(downloader, receiverRef.element)
        continuation.resume(uri)
    }
}
