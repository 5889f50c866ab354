package app.download

import android.content.Context

class ReceiverRegistry(private val context: Context) {
    companion object {
        @JvmStatic
        fun unregister(registry: ReceiverRegistry, receiver: DownloadCompleteReceiver?) {
            receiver?.let {
                registry.context.unregisterReceiver(receiver)
            }
        }
    }

}
