/*
 * Repairs one content item's upload by inspecting its local media and then either scheduling an
 * upload or cleaning the item up. Items without a local URI, or whose media is empty, are logged
 * and left as they are. Inspection failures other than cancellation lead to cleanup through
 * CleanUpMediaUseCase, scoped by the item id, album id and space id.
 */
package app.usecase

import android.content.Context
import app.media.upload.MediaUploadItemFactory
import app.media.upload.UploadMediaUseCase
import app.lifecycle.ProcessCoroutineScope
import app.usecase2.CleanUpMediaUseCase
import app.usecase2.GetSpacesUseCase
import app.ui2.getFileProviderAuthority
import kotlinx.coroutines.CoroutineDispatcher
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem
import logging.Logger2
import androidx.work.WorkManager
import app.domain.repository.SpaceRepository
import java.util.concurrent.CancellationException

class UploadRepairer(
    val spaceRepository: GetSpacesUseCase,
    val itemRepository: Lazy<SpaceRepository>,
    private val itemRemover: CleanUpMediaUseCase,
    private val uploadScheduler: UploadMediaUseCase,
    private val mediaInspector: MediaUploadItemFactory,
    val fileStore: ProcessCoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val context: Context,
) {

    /**
     * Created from context only on first access.
     */
    val workManager by lazy { WorkManager.getInstance(context) }

    /**
     * Pairs a space with its content items.
     */
    data class SpaceItemsResult(val space: Space, val items: List<NordeBexItem>) {
        /**
         * Prints as "Result(...)" rather than using the class name.
         */
        override fun toString(): String = "Result(space=$space, items=$items)"
    }

    suspend fun repairUpload(spaceId: String, contentItem: NordeBexItem) {
        // The local copy allows a smart cast to non-null after the check, which the inspection and
        // the authority test below rely on.
        val localUri = contentItem.localUri

        if (localUri == null) {
            Logger2.warn("Found missing job for space without assigned asset ${contentItem.id}")
            return
        }

        // Cancellation is propagated, any other failure is kept in the result.
        val mediaResult = runCatching { mediaInspector.createFromUri(localUri) }
            .onFailure { if (it is CancellationException) throw it }

        if (mediaResult.isSuccess) {
            // Cannot throw here because the result is a success.
            val mediaFile = mediaResult.getOrThrow()

            // A zero-byte file is neither uploaded nor cleaned up.
            if (mediaFile.size == 0L) {
                Logger2.warn("Media is empty ${contentItem.id}")
                return
            }

            Logger2.info("Scheduling work for ${contentItem.id}")

            // Files that are not served by the app's own file provider are resized on upload.
            val shouldLink = getFileProviderAuthority(context).let { !localUri.toString().startsWith(it) }
            // resize is true only when the URI string does not begin with the file provider
            // authority.
            uploadScheduler(
                item = contentItem,
                mediaItem = mediaFile,
                resize = shouldLink,
            )
        } else {
            // In this branch the result is a failure, so the exception is never null and cleanup
            // always runs.
            mediaResult.exceptionOrNull()?.let { throwable ->
                Logger2.warn(throwable, "Failed to repair upload for $contentItem. Cleaning up!")
                itemRemover(contentItem.requireId(), contentItem.albumId, spaceId)
            }
        }
    }
}
