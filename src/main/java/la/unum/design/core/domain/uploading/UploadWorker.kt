/*
 * Uploads one media file for a WorkManager job, optionally resizing it first. It reads the item
 * id, space id, path, type and resize flag from the input data. If no space id is given, it scans
 * the cached spaces for the item. A photo or video is resized, uploaded through FileStorage, and
 * any resized copy is deleted. A resize failure cleans up the media and ends the job for good,
 * while any other throwable asks WorkManager to retry.
 */
package la.unum.design.core.domain.uploading

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.account.repository.DataSource
import app.account.repository.FileStorage
import app.media2.MediaType
import app.media2.typeOf
import app.upload.ResizeImageUseCase
import app.upload.ResizeVideoUseCase
import app.usecase2.CleanUpMediaUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.domain.repository.SpaceRepository
import logging.Logger2
import java.io.File
import java.util.concurrent.CancellationException

class UploadWorker(
    context: Context,
    params: WorkerParameters,
    private val uploadingRepository: FileStorage,
    private val spaceRepository: SpaceRepository,
    private val resizeImageUseCase: ResizeImageUseCase,
    private val resizeVideoUseCase: ResizeVideoUseCase,
    private val cleanUpMediaUseCase: CleanUpMediaUseCase,
) : CoroutineWorker(context, params) {


    // Searches the cached spaces for the one that contains the given content item.
    private suspend fun findSpaceId(nordeBexItemId: String): String? {
        // Only cached data is read, and each space's contents are fetched one at a time, so an
        // uncached item yields null.
        val spaces = spaceRepository.getAllSpaces(DataSource.Cache)
        spaces.forEach { space ->
            val contentItems = spaceRepository.getSpaceContents(space.id, DataSource.Cache)
            if (contentItems.any { it.id == nordeBexItemId }) {
                return space.id
            }
        }
        return null
    }

    private val getParams = params
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val nordeBexItemId =
            getParams.inputData.getString("nordeBexItemId") ?: return@withContext Result.failure()

        // An explicit spaceId in the input wins, and the cache scan runs only when it is absent.
        val spaceId = getParams.inputData.getString("spaceId") ?: findSpaceId(nordeBexItemId)
        if (spaceId == null) return@withContext Result.failure()

        val albumNordeBexItemId = getParams.inputData.getString("albumNordeBexItemId")

        // The flag defaults to true when it is missing or stored as a non-Boolean value.
        val resize = getParams.inputData.keyValueMap["resize"] as? Boolean ?: true
        
        try {
            val path = getParams.inputData.getString("path")
                ?: error("Invalid media path")
            val mediaType = getParams.inputData.getString("type")
                ?: error("Invalid media mimetype")

            val orgFile = File(path)
            // Starts as the original, so with resize off the original file is uploaded unchanged.
            var resizedFile = orgFile

            if (resize) {
                runCatching {
                    if (typeOf(mediaType) == MediaType.PHOTO) {
                        resizedFile = resizeImageUseCase.resizeImage(orgFile)
                    } else if (typeOf(mediaType) == MediaType.VIDEO) {
                        resizedFile = resizeVideoUseCase.resizeVideo(orgFile)
                    } else error("Unsupported media type $mediaType")
                }.onFailure { failure ->
                    if (failure is CancellationException) {
                        // Cancellation is rethrown so that it is not handled as a resize failure
                        // with cleanup.
                        throw failure
                    }
                    Logger2.warn("Failed to resize file: space($spaceId):item($nordeBexItemId)")
                    cleanUpMediaUseCase(nordeBexItemId, albumNordeBexItemId, spaceId)
                    return@withContext Result.failure()
                }
            }

            // Anything that is not a photo, such as an unknown type with resize off, is labelled
            // "video/mp4".
            val mimeType = if (typeOf(mediaType) == MediaType.PHOTO) "image/jpg" else "video/mp4"

            Logger2.debug("Start media upload $nordeBexItemId - ${resizedFile.path}")
            uploadingRepository.uploadFile(
                file = resizedFile,
                mimeType = mimeType,
                spaceId = spaceId,
                nordeBexItemId = nordeBexItemId,
                albumNordeBexItemId = albumNordeBexItemId
            )
            // File equality compares paths, so a resizer that returns the original path keeps the
            // source file.
            if (resizedFile != orgFile) {
                resizedFile.delete()
                Logger2.debug("File ${resizedFile.path} deleted")
            }
            Logger2.debug("Successful media upload $nordeBexItemId - ${resizedFile.path}")
            Result.success()
        } catch (e: Throwable) {
            Logger2.error(e, "Error occurred while uploading media $nordeBexItemId")
            // Any throwable here, including a missing path or type, ends in a retry rather than a
            // failure.
            return@withContext Result.retry()
        }
    }
}
