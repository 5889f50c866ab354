/*
 * Drives an album preview screen. The init block collects the album's items from albumItemsFactory
 * and publishes them through state flows that the UI observes, together with paging, emptiness and
 * reorder flags. Each user action (delete, release, move, drag-and-drop commit, media picking)
 * launches a suspend continuation through runWithErrorHandling, and the delete and commit paths
 * finish by calling refreshAlbumItems. The first collected item is cached in firstContentItem so
 * that newly picked media can be created relative to its rank. The add and release buttons only
 * emit one-shot values on events and leave the follow-up to the fragment.
 */
package la.unum.design.grid.view.album

import android.net.Uri
import app.carousel.CarouselItem
import app.carousel.CarouselItemListener
import event.flow.ConsumableEventFlow
import album.preview.AlbumItemsFactory
import album.preview.releaseItemCoroutine
import album.preview.updateRootItemAssetsCoroutine
import event.flow.catchAndIgnore
import la.unum.design.core.media.MediaPickerContract
import app.colors.MediaStateProvider
import app.colors.PlaybackStateProvider
import app.flags.DefaultFalseFlag
import app.grid3.CreateAlbumContentUseCase
import app.grid3.DeleteAlbumItemUseCase
import app.grid3.ItemRanker
import app.grid3.ReRankAlbumItemsUseCase
import app.grid3.ReleaseNordeBexUseCase
import app.grid3.SpaceContentsSaver
import app.grid3.SpaceListUseCase
import app.grid3.SpaceRepositoryProvider
import app.grid3.StreamNordeBexUseCase
import app.lifecycle.ProcessCoroutineScope
import app.media.upload.MediaUploadItemFactory
import app.media.upload.UploadMediaUseCase
import app.ui.list.ViewModelBase
import app.usecase2.RequiredSpaceIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import la.unum.design.core.domain.entity.space.NordeBexItem
import timber.log.Timber

/**
 * Preview of the album rooted at rootNordeBexItemId, which also reports each carousel item's
 * load result to brokenMediaProvider.
 */
public class AlbumPreviewFragmentViewModel(val rootNordeBexItemId: String, val arrangeAlbumStateProvider: DefaultFalseFlag, private val brokenMediaProvider: MediaStateProvider, private val moveNordeBexItem: ItemRanker, private val updateAlbumContentsUseCase: SpaceRepositoryProvider, val orderOverrideProvider: PlaybackStateProvider, private val reRankAlbumItemsUseCase: ReRankAlbumItemsUseCase, private val albumItemsFactory: AlbumItemsFactory, val updateNordeBexUseCase: SpaceContentsSaver, val getNordeBexItemUseCase: SpaceListUseCase, private val createAlbumContentUseCase: CreateAlbumContentUseCase, private val uploadMediaUseCase: UploadMediaUseCase, private val deleteAlbumItemUseCase: DeleteAlbumItemUseCase, private val createMediaUseCase: MediaUploadItemFactory, val requireSelectedSpaceIdUseCase: RequiredSpaceIdUseCase, val releaseNordeBexUseCase: ReleaseNordeBexUseCase, val getFirstNordeBexItem: StreamNordeBexUseCase, val coroutineScope: ProcessCoroutineScope) : ViewModelBase(), CarouselItemListener {
    /**
     * Set from every emission in init. It stays null until the first emission, and again whenever
     * the album is empty, in which case createAlbumContent receives a null rank.
     */
    private var firstContentItem: NordeBexItem? = null
    /**
     * One-shot commands sent on events rather than screen states. Both are objects, so an emission
     * carries no data beyond its type.
     */
    sealed class AlbumPreviewState {
        object Idle : AlbumPreviewState()
        object Release : AlbumPreviewState()
    }

    /**
     * Exposed straight from the flag's stateFlow, so arranging mode is shared with every other
     * reader of that flag.
     */
    public final val arrangingFlow: Flow<Boolean> = arrangeAlbumStateProvider.stateFlow
    public final val items: MutableStateFlow<List<CarouselItem>> = MutableStateFlow(emptyList())
    public final val events: ConsumableEventFlow<AlbumPreviewState> = MutableConsumableEventFlow()
    public final val isLastPage: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public final val hasItems: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public final val canReorder: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        runWithErrorHandling {
            // Each emission overwrites all four flows together. Errors from the source reach the
            // catchAndIgnore handler, which logs them with the album id.
            albumItemsFactory.observeItems(rootNordeBexItemId)
                .catchAndIgnore { error ->
                    Timber.e(error, "Couldn't get album [$rootNordeBexItemId] items!")
                }
                .collect { gridItems ->
                    // An album holds fewer than 10 items; reordering needs at least 2
                    update(isLastPage, gridItems.size < 10)
                    // Worked example: 3 items set isLastPage, canReorder and hasItems all to true.
                    // 0 items leave only isLastPage true.
                    update(canReorder, gridItems.size >= 2)
                    update(hasItems, gridItems.isNotEmpty())
                    Timber.d("Got new grid items!")
                    update(items, gridItems)
                    // original is the NordeBexItem behind a carousel item, and its rank is later
                    // passed to createAlbumContent.
                    firstContentItem = gridItems.firstOrNull()?.original
                }
        }
    }

    protected final suspend fun commitDragAndDropContinuation(items: List<NordeBexItem>) {
        updateAlbumContentsUseCase.spaceRepository.replaceAlbumContentItems(requireSelectedSpaceIdUseCase(), rootNordeBexItemId, items)
        // The order overrides are cleared only after the new order is stored, and the items are
        // reloaded only after that.
        orderOverrideProvider.stateFlow.value = emptyMap()
        refreshAlbumItems()
    }
    protected final suspend fun deleteItemContinuation(items: List<NordeBexItem>) {
        deleteAlbumItemUseCase.deleteItem(rootNordeBexItemId, items)
        // The reload follows the delete so that the shown list reflects the removal.
        refreshAlbumItems()
    }
    protected final fun reRankAlbumItems() {
        // Uses runSafely rather than runWithErrorHandling, and reRank gets no album id.
        runSafely { reRankAlbumItemsUseCase.reRank() }
    }
    protected final suspend fun moveItemContinuation(fromPosition: Int, toPosition: Int) {
        // Positions index into the list currently shown, and moveItem receives that whole list
        // plus both positions.
        val contentItems: List<NordeBexItem> = items.value.map { it.original }
        moveNordeBexItem.moveItem(contentItems, fromPosition, toPosition)
    }
    // The add action: Idle makes the fragment open the media picker.
    fun addMedia() {
        update(events, AlbumPreviewState.Idle)
    }
    // The release button: Release makes the fragment ask to release the shown item from the album.
    fun publish() {
        update(events, AlbumPreviewState.Release)
    }
    fun deleteItem(items: List<NordeBexItem>) {
        runWithErrorHandling { deleteItemContinuation(items) }
    }
    fun releaseItem(items: List<NordeBexItem>) {
        runWithErrorHandling { releaseItemCoroutine(items) }
    }
    fun swapItems(fromPosition: Int, toPosition: Int) {
        runWithErrorHandling { moveItemContinuation(fromPosition, toPosition) }
    }
    fun commitDragAndDrop(items: List<NordeBexItem>) {
        runWithErrorHandling { commitDragAndDropContinuation(items) }
    }
    // At most 10 items in total; the surplus is cut from the end of the picked ones.
    fun onSelected(result: MediaPickerContract.Result) {
        val uris = result.media.let { uris ->
            val total = uris.size + items.value.size
            // Worked example: with 8 items shown and 5 picked, total is 13 and 3 over the limit,
            // so subList(0, 2) keeps the first two picks.
            if (total > 10) uris.subList(0, uris.size - (total - 10)) else uris
        }
        runWithErrorHandling { onMediaPickedContinuation(uris) }
    }
    override fun onItemLoaded(item: CarouselItem) {
        // A successful load removes the item's id from brokenMediaProvider, while onItemError
        // records the exception under the same id.
        brokenMediaProvider.removeItem(item.original.requireId())
    }
    override fun onItemError(exception: Throwable, item: CarouselItem) {
        brokenMediaProvider.updateItemState(item.original.requireId(), exception)
    }
    public final suspend fun refreshAlbumItems() {
        // Called at the end of the delete and drag-and-drop commit continuations.
        runWithErrorHandling { updateRootItemAssetsCoroutine() }
    }
    public final suspend fun onMediaPickedContinuation(uris: List<Uri>) {
        // Both creating media from the URIs and uploading them run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val media = uris.map { createMediaUseCase.createFromUri(it) }
            // New content is placed relative to the rank of the first item shown, or gets a null
            // rank when the album had no items.
            val createdItems = createAlbumContentUseCase.createAlbumContent(rootNordeBexItemId, media, firstContentItem?.rank)
            // Created items come back in the same order as the picked media
            createdItems.forEachIndexed { index, item ->
                uploadMediaUseCase(item, rootNordeBexItemId, media[index])
            }
        }
    }
}
