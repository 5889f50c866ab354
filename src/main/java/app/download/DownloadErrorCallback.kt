/*
 * Cancellation handler for the download coroutine: it ignores the throwable and only unregisters
 * the receiver currently held in the shared ref.
 */
package app.download

import kotlin.jvm.internal.Ref

class DownloadErrorCallback(
        private val downloader: ReceiverRegistry,
        private val receiverRef: Ref.ObjectRef<DownloadCompleteReceiver?>,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        ReceiverRegistry.unregister(downloader, receiverRef.element)
    }
}
