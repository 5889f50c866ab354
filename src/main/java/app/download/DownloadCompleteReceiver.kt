/*
 * Receives DownloadManager completion broadcasts and ignores any whose id differs from downloadId.
 * For the matching download it queries that download's status, then calls successAction with the
 * downloaded file's Uri when it succeeded, or failureAction in every other case.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger2

class DownloadCompleteReceiver(
        private val successAction: (uri: Uri) -> Unit,
        private val failureAction: () -> Unit,
) : BroadcastReceiver() {
    /** The id of the download this receiver waits for; other downloads' broadcasts are ignored. */
    var downloadId: Long? = null

    override fun onReceive(context: Context, intent: Intent) {
        Logger2.info("Download completed")
        // get the refid from the broadcast intent
        val referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
        // While downloadId is still null, every broadcast is ignored, because no Long equals null.
        if (referenceId != downloadId) return

        // query the download manager for this download only
        val query = DownloadManager.Query()
        query.setFilterById(referenceId)

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // use closes the cursor, and the block yields true only after successAction has run.
        val downloadCompleted = manager.query(query).use { cursor ->
            with(cursor) {
                // An empty cursor counts as a failure, the same as any status other than
                // STATUS_SUCCESSFUL.
                if (moveToFirst()) {
                    val columnIndex = getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val status = getInt(columnIndex)
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            successAction(manager.getUriForDownloadedFile(referenceId))
                            true
                        }
                        else -> {
                            Logger2.debug("Download status $status")
                            false
                        }
                    }

                } else false
            }
        }
        // For a matching broadcast, failureAction runs only when successAction was not called.
        if (!downloadCompleted) {
            Logger2.warn("Download didn't succeeded")
            failureAction()
        }

    }
}
