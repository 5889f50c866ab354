/*
 * Shares a fixed list of items: it shows them as carousel entries, decides whether a single photo
 * may be published, and either saves the media to the device gallery or emits a share event.
 * start() calls shareMedia(), which hands off to downloadNextMedia() while any item is missing
 * locally. That method downloads one item, updates mediaItems and calls shareMedia() again, so the
 * two recurse until nothing is missing. loadingState is shared by all of these steps: downloads
 * set it, and the error wrapper clears it. publishEnabled is derived from loadingState and
 * uploadingState.
 */
package la.unum.design.grid.view.share.view

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import analytics.AnalyticsManager
import app.carousel.CarouselItem
import app.download.ReceiverRegistry
import event.flow.ConsumableEventFlow
import app.flow.copyUri
import app.flow.downloadToCache
import app.flow.parseUri
import app.flow.resolveCacheFile
import app.flow.toFileProviderUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import app.media.upload.MediaStoreUriFinder
import app.media2.extensionOf
import app.inject.IsPublishAvailableUseCase
import app.inject.IntegrationStatusResolver
import app.publish.PublishInfo
import review.InAppReviewEnabledUseCase
import app.grid3.NordeBexItemProvider
import app.feature.SelectedSpaceIntegrations
import app.ui2.hasContentType
import timber.log.Timber
import app.usecase2.ContextHolder
import app.usecase2.CurrentSpaceIdUseCase
import app.usecase2.ObserveSpaceUseCase
import app.usecase2.SpaceItemMapper
import app.ui.list.ViewModelBase

class ShareFragmentViewModel(
    private val downloadMediaUseCase: ReceiverRegistry,
    private val createCarouselItemsUseCase: SpaceItemMapper,
    val copyTextToTheClipboardUseCase: ContextHolder,
    private val itemsToShare: List<NordeBexItem>,
    private val analytics: AnalyticsManager,
    private val findLocalFileUseCase: MediaStoreUriFinder,
    private val getSelectedSpaceUseCase: ObserveSpaceUseCase,
    val getSelectedSpaceIdUseCase: CurrentSpaceIdUseCase,
    val getSpaceIntegrationUseCase: SelectedSpaceIntegrations,
    val validateIntegrationForPublishMediaUseCase: IntegrationStatusResolver,
    private val observeNordeBexItemUseCase: NordeBexItemProvider,
    private val isPublishAvailableUseCase: IsPublishAvailableUseCase,
    private val context: Context,
    isInAppReviewEnabledUseCase: InAppReviewEnabledUseCase,
) : ViewModelBase() {

    /**
     * Set only when exactly one item is shared and it is a photo; the observer in init later
     * replaces it with fresher copies of that item.
     */
    var firstPhotoItem: NordeBexItem? = if (itemsToShare.size == 1) itemsToShare.firstOrNull { item -> item.itemType == Type.PHOTO } else null
    val uploadingState = MutableStateFlow(firstPhotoItem?.isUploading == true)
    /**
     * Starts true, so publishing stays disabled until the carousel is built or an error clears it.
     */
    val loadingState = MutableStateFlow(true)
    val shareEvents: ConsumableEventFlow<ShareEvent> = MutableConsumableEventFlow()
    val mediaItems = MutableStateFlow(emptyList<CarouselItem>())
    val storyboardLayout = MutableStateFlow<String?>(null)
    val inAppReviewEnabled = isInAppReviewEnabledUseCase()
    // Read by app.media3.ActivityResultDispatcher after sharing: whether to ask Play for a review.
    val shouldRequestReview: Boolean
        get() = inAppReviewEnabled
    /**
     * Null until decided; set to false at once when there is no single photo.
     */
    val publishAvailable = MutableStateFlow<Boolean?>(null)
    /**
     * True only when both flows are false; for example, loading false and uploading true gives
     * false.
     */
    val publishEnabled = loadingState.combine(uploadingState) { a, b -> !a && !b }

    init {
        runWithErrorHandling2(this) {
            update(mediaItems, createCarouselItemsUseCase.toMediaItems(itemsToShare))
            update(loadingState, false)
        }
        // Publishing needs the use case to allow it and a status that is null or draft. The elvis
        // branch runs only when firstPhotoItem is null, because the let block returns Unit.
        firstPhotoItem
            ?.let { item ->
                runWithErrorHandling2(this) {
                    val isAvailable = isPublishAvailableUseCase(item)
                    val status = item.publishInfo?.status
                    val canEdit = status == null || status == PublishInfo.PublishStatus.DraftStatus
                    update(publishAvailable, isAvailable && canEdit)
                }
            }
            ?: update(publishAvailable, false)
        runWithErrorHandling2(this) {
            // Null spaces are skipped, and a space without an aspect ratio leaves the last layout
            // in place.
            getSelectedSpaceUseCase.observe()
                .filterNotNull()
                .collectLatest { space ->
                    space.storyboardConfig?.layout?.aspectRatio?.let { layout ->
                        update(storyboardLayout, layout)
                    }
                }
        }
        firstPhotoItem
            ?.let { originalItem ->
                runWithErrorHandling2(this) {
                    // Each emitted version of the single photo updates the upload flag and
                    // rebuilds the carousel.
                    observeNordeBexItemUseCase.observeItem(originalItem)
                        .collect { newItem ->
                            newItem?.let { firstPhotoItem = it }
                            update(uploadingState, newItem?.isUploading)
                            // The carousel is rebuilt from itemsToShare with the fresh item
                            // swapped in by id, so the list length stays unchanged.
                            update(mediaItems, createCarouselItemsUseCase.toMediaItems(itemsToShare.toMutableList().apply {
                                if (newItem != null) {
                                    val index = indexOfFirst { it.id == newItem.id }
                                    set(index, newItem)
                                }
                            }))
                        }
                }
            }
    }

    /**
     * Downloads only the first missing item, then calls shareMedia(). That call rechecks and comes
     * back here, so three missing items give three chained downloads before one share.
     */
    private suspend fun downloadNextMedia(shareDestination: ShareDestination) {
        update(loadingState, true)

        // First item that is neither cached nor readable from its local uri
        val mediaToDownload = mediaItems.value.firstOrNull { carouselItem ->
            !carouselItem.isUploading && !carouselItem.original.isDownloaded() && findLocalFileUseCase.findLocalUri(carouselItem.original) == null && carouselItem.original.localUri?.let { context.hasContentType(it) } != true
        }?.original ?: error("Tried to download next media, however it's available locally")

        mediaToDownload.assetURL?.let { assetUrl ->
            val uri = assetUrl.parseUri()
            Timber.d("Downloading $uri")
            // The boolean flags video items.
            val downloadedUri = downloadMediaUseCase(uri, mediaToDownload.itemType == Type.VIDEO)
            Timber.d("Downloaded $uri, uri=$downloadedUri")
            if (downloadedUri == null) {
                throw IOException("Uri has been downloaded, but no uri is returned")
            }
            // The file is cached under the item id, so isDownloaded() becomes true for it; that is
            // what ends the recursion.
            downloadToCache(downloadedUri, context, type = mediaToDownload.itemType, filename = mediaToDownload.requireId())
            // Only the carousel entry with the downloaded id gets the new url; all others are kept
            // as they are.
            update(mediaItems, mediaItems.value.map { carouselItem ->
                carouselItem.takeIf { carouselItem.original.requireId() != mediaToDownload.id } ?: carouselItem.copy(url = downloadedUri)
            })
            shareMedia(shareDestination)
            update(loadingState, false)
            return
        }
        error("Tried to download image without asset url")
    }

    /**
     * Returns a file only for items whose cache file exists and is non-empty, otherwise null.
     */
    private fun getCachedFile(contentItem: NordeBexItem): File? {
        return contentItem.takeIf { it.isDownloaded() }?.let {
            resolveCacheFile(context, useCacheDir = true, name = it.requireId(), type = it.itemType)
        }
    }

    /**
     * The cache file is keyed by id and item type; a zero-length file counts as not downloaded.
     */
    private fun NordeBexItem.isDownloaded(): Boolean {
        val file = resolveCacheFile(context, useCacheDir = true, name = requireId(), type = itemType)
        return file.exists() && file.length() > 0
    }

    /**
     * An item is missing when it is not uploading, has no cache file, has no MediaStore uri, and
     * its localUri is absent or has no content type.
     */
    private fun hasMediaToDownload() = mediaItems.value.any { carouselItem ->
        !carouselItem.isUploading && !carouselItem.original.isDownloaded() && findLocalFileUseCase.findLocalUri(carouselItem.original) == null && carouselItem.original.localUri?.let { context.hasContentType(it) } != true
    }

    private fun buildShareable(mediaToShare: List<Uri>) = Shareable(
        items = mediaToShare,
        mimeType = if (itemsToShare.all { it.itemType == Type.VIDEO }) "video/*".apply { trackExportEvent("video") }
        else if (itemsToShare.all { it.itemType == Type.PHOTO }) "image/*".apply { trackExportEvent("image") }
        else "*/*".apply { trackExportEvent("mix") }
    )

    private suspend fun shareMedia(shareDestination: ShareDestination) {
        // Early return: downloadNextMedia() finishes the job, and the innermost shareMedia() call
        // emits the event.
        val shareRequest = if (hasMediaToDownload()) {
            downloadNextMedia(shareDestination)
            return
        } else {
            if (shareDestination == ShareDestination.DownloadAll) {
                // Items already found in MediaStore are not saved again.
                val itemsToDownload = mediaItems.value.filter { item -> findLocalFileUseCase.findLocalUri(item.original) == null }
                itemsToDownload
                    .forEach { carouselItem ->
                        val uri = getCachedFile(carouselItem.original)?.let { Uri.fromFile(it) }
                            ?: carouselItem.url
                            ?: return@forEach
                        val resolver = context.contentResolver
                        val fileName = carouselItem.original.requireId()
                        val contentType = carouselItem.original.itemType
                        if (contentType == Type.PHOTO) {
                            // On Q and newer the primary external volume is named explicitly;
                            // older releases use the legacy constant.
                            val mediaUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            } else {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            val newMedia = ContentValues().apply {
                                put(MediaStore.Images.Media.DISPLAY_NAME, fileName + Type.PHOTO.extensionOf())
                            }
                            // If the insert fails, only this item is skipped and the loop goes on.
                            val finalUri = resolver.insert(mediaUri, newMedia) ?: return@forEach
                            copyUri(resolver, finalUri, uri)
                        } else {
                            val mediaUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            } else {
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }
                            val newMedia = ContentValues().apply {
                                put(MediaStore.Video.Media.DISPLAY_NAME, fileName + Type.VIDEO.extensionOf())
                            }
                            val finalUri = resolver.insert(mediaUri, newMedia) ?: return@forEach
                            copyUri(resolver, finalUri, uri)
                        }
                    }
                // Reported even if some items were skipped above.
                ShareEvent.DownloadComplete
            } else {
                val duplicate = mutableListOf<Uri>()

                // Uri order: a FileProvider uri for the cached file, then the MediaStore uri, then
                // the carousel url downloaded into the cache; items with none of these are left
                // out.
                mediaItems.value.forEach { carouselItem ->
                    val uri = getCachedFile(carouselItem.original)?.let { it.toFileProviderUri(context) }
                        ?: (findLocalFileUseCase.findLocalUri(carouselItem.original))
                        ?: (carouselItem.url)?.let { uri ->
                            downloadToCache(uri, context, type = carouselItem.original.itemType, filename = carouselItem.original.requireId()).toFileProviderUri(context)
                        }
                        ?: return@forEach
                    duplicate.add(uri)
                }
                Timber.d("Sharing $duplicate")
                // DownloadAll is handled in the outer branch, so only the two share destinations
                // reach this point.
                when (shareDestination) {
                    ShareDestination.ShareToInstagram -> ShareEvent.InstagramShare(buildShareable(duplicate))
                    ShareDestination.ShareAll -> ShareEvent.Share(buildShareable(duplicate))
                    else -> error("Illegal state")
                }
            }
        }
        // Exactly one event is emitted per completed share or save.
        update(shareEvents, shareRequest)
    }

    private fun trackExportEvent(mediaType: String) {
        analytics.trackEvent("export media", mapOf("export_from" to "grid", "media_type" to mediaType))
    }

    /**
     * Within this class only Share, InstagramShare, ShareIdle and DownloadComplete are emitted.
     */
    sealed class ShareEvent {
        data class Share(val shareable: Shareable) : ShareEvent()
        data class InstagramShare(val shareable: Shareable) : ShareEvent()
        object ShareIdle : ShareEvent()
        object DownloadComplete : ShareEvent()
        object ShareDismissed : ShareEvent()
        data class BelleTixAccount(val spaceId: String) : ShareEvent()
        object OpenShareSheet : ShareEvent()
        object TextCopied : ShareEvent()
        data class PreviewPublish(val item: NordeBexItem, val integration: Integration?) : ShareEvent()
    }

    data class Shareable(val items: List<Uri>, val mimeType: String)

    /**
     * Passes false and a callback that sets loadingState to false, so every wrapped block can
     * clear the loading flag through the shared handler.
     */
    fun <T> runWithErrorHandling2(origin: T, handler: suspend CoroutineScope.() -> Unit) {
        runWithErrorHandling(origin, false, { update(loadingState, false) }, handler)
    }

    enum class ShareDestination {
        ShareToInstagram,
        ShareAll,
        DownloadAll
    }

    /**
     * Runs on the IO dispatcher, because downloads, cache writes and MediaStore copies happen
     * inside. ShareIdle is emitted first only when a download is pending.
     */
    fun start(shareDestination: ShareDestination) {
        runWithErrorHandling2(shareDestination) {
            withContext(Dispatchers.IO) {
                if (hasMediaToDownload()) {
                    update(shareEvents, ShareEvent.ShareIdle)
                }
                shareMedia(shareDestination)
            }
        }
    }
}
