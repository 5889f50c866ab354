/*
 * Schedules the background upload of one media item. The asset is first registered through the
 * space repository, then a unique WorkManager job running UploadWorker is enqueued. The job
 * carries the ids, the file path, the MIME type and the resize flag. Its network requirement is
 * chosen from the media type and the user's cellular and roaming settings, and it also waits for a
 * battery that is not low. The work is named after the item id, so scheduling the same item again
 * replaces its pending job.
 */
package app.media.upload

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.media2.Media
import app.media2.MediaType
import app.media2.typeOf
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.uploading.UploadWorker
import app.upload.IsPhotoUploadOverCellDataEnabledUseCase
import app.upload.IsRoamingUploadEnabledUseCase
import app.upload.IsVideoUploadOverCellDataEnabledUseCase
import app.domain.repository.SpaceRepository
import java.util.concurrent.TimeUnit

class UploadMediaUseCase(
    val isPhotoUploadOverCellDataEnabledUseCase: IsPhotoUploadOverCellDataEnabledUseCase,
    val isVideoUploadOverCellDataEnabledUseCase: IsVideoUploadOverCellDataEnabledUseCase,
    val isRoamingUploadEnabledUseCase: IsRoamingUploadEnabledUseCase,
    val spaceRepository: SpaceRepository,
    val context: Context,
) {
    suspend operator fun invoke(
        item: NordeBexItem,
        albumNordeBexItemId: String? = null,
        mediaItem: Media,
        resize: Boolean = true,
    ) {
        val spaceId = item.requireSpaceId()
        val nordeBexItemId = item.requireId()
        // This runs before anything is enqueued, so if it throws, no upload work is scheduled.
        spaceRepository.uploadSpaceAsset(spaceId, albumNordeBexItemId, nordeBexItemId, null, null, true, null)
        // These values are the worker's only input; albumNordeBexItemId may be null when the item
        // is not in an album.
        val inputData = Data.Builder()
            .put("spaceId", spaceId)
            .put("nordeBexItemId", nordeBexItemId)
            .put("albumNordeBexItemId", albumNordeBexItemId)
            .put("path", mediaItem.path)
            .put("type", mediaItem.mimeType)
            .put("resize", resize)
            .build()

        val mediaType = typeOf(mediaItem.mimeType)
        val areLowRoamingRestrictionsEnabled = isRoamingUploadEnabledUseCase.isEnabled()
        // Cellular upload allowed: any connection, or any but a roaming one while roaming uploads are off;
        // otherwise only unmetered networks.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                run {
                    // Example: a video with video-over-cellular on gives CONNECTED, which becomes
                    // NOT_ROAMING while roaming uploads are off. With video-over-cellular off, the
                    // result stays UNMETERED whatever the roaming setting. Unsupported types
                    // always start from CONNECTED.
                    when (mediaType) {
                        MediaType.PHOTO -> if (isPhotoUploadOverCellDataEnabledUseCase.isEnabled()) {
                            NetworkType.CONNECTED
                        } else {
                            NetworkType.UNMETERED
                        }

                        MediaType.VIDEO -> if (isVideoUploadOverCellDataEnabledUseCase.isEnabled()) {
                            NetworkType.CONNECTED
                        } else {
                            NetworkType.UNMETERED
                        }

                        MediaType.UNSUPPORTED -> NetworkType.CONNECTED
                    }.let { if (!areLowRoamingRestrictionsEnabled && it == NetworkType.CONNECTED) NetworkType.NOT_ROAMING else it }
                },
            )
            .setRequiresBatteryNotLow(true)
            .build()

        // With exponential backoff from one minute, each retry the worker requests waits roughly
        // twice as long as the previous one: 1, 2, 4 minutes and so on.
        val uploadWork = OneTimeWorkRequestBuilder<UploadWorker>()
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1,
                TimeUnit.MINUTES,
            )
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()
        val workManager = WorkManager.getInstance(context)
        // REPLACE cancels any unfinished work under the same item id before this request is
        // queued.
        workManager.enqueueUniqueWork(nordeBexItemId, ExistingWorkPolicy.REPLACE, listOf(uploadWork))
    }
}
