/*
 * Drives a grid screen for one space: it gathers grid rows, the selected space, integrations and
 * the selection, hidden-item and broken-media states into flows the screen reads, and sends
 * one-shot ViewEvents through events. The init block starts long-running collectors, each wrapped
 * in runWithErrorHandling or runSafely. User actions such as adding, replacing, deleting,
 * swapping, grouping into an album, dragging and adding rows call use cases and repositories.
 * Several of them first pass through checkLimitAndRun. The selection lives in
 * gridItemSelectionProvider's state: combinedState turns it into a SelectionResult, and the
 * contents stream keeps it in step with stored items.
 */
package app.grid2

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import analytics.AnalyticsManager
import app.colors.ColorMapProvider
import app.colors.DetailStateProvider
import app.colors.ExpandedFlagProvider
import app.colors.FilterStateProvider
import app.colors.ListStateProvider
import app.colors.LoadingFlagProvider
import app.colors.MediaStateProvider
import app.colors.PlaybackStateProvider
import app.colors.SelectionStateProvider
import app.colors.VisibleFlagProvider
import app.config.RemoteConfigHolder
import app.grid.GridItem
import app.grid.UnumGridItem
import app.grid.item.InstagramTrigger
import app.ui.list.ItemsCollector
import app.grid3.CanAddMoreGridUseCase
import app.grid3.CreateNordeBexUseCase
import app.grid3.DeleteSpaceUseCase
import app.grid3.GetCanShiftsUseCase
import app.grid3.ItemRanker
import app.grid3.ReRankNordeBexItemsUseCase
import app.grid3.ShiftSpaceUseCase
import app.grid3.SpaceContentsSaver
import app.grid3.SpaceQueryUseCase
import app.grid3.SpaceRankUseCase
import app.grid3.SpaceRepositoryHolder
import app.grid3.StreamNordeBexUseCase
import app.grid3.StreamSpaceContentsUseCase
import app.grid3.SwapContentUseCase
import app.integration.CreatePlaceholderUseCase
import app.integration.ObserveSpaceIntegrationUseCase
import app.media.upload.MediaUploadItemFactory
import app.media.upload.UploadMediaUseCase
import app.media2.Media
import app.media2.MediaType
import app.media2.typeOf
import app.colors.MediaStateProvider.MediaState
import billing.getLayoutType
import connection.ConnectionState
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import la.unum.design.core.domain.entity.integration.IntegrationType
import logging.Logger2
import app.selection.SelectionResult
import app.nordebex.NordeBexUpdater
import app.ui.ActivityScopeHolder
import app.ui.list.ViewModelBase
import app.upload.ContextHolder
import app.usecase2.CurrentSpaceIdUseCase
import app.usecase2.ObserveSpaceUseCase
import app.inject.SpaceContentsStreamHolder
import app.provider2.SubscriptionUseCase
import app.domain.repository.SpaceRepository
import event.flow.ConsumableEventFlow
import event.flow.catchAndIgnore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import timber.log.Timber
import publish.flow.IntegrationFlow
import publish.flow.MissingPermissionsFlow
import la.unum.design.core.media.MediaPickerContract
import androidx.work.WorkManager

/**
 * gridSpaceItemsFactory, showInstagramConnectDialog and getSelectedSpaceIdUseCase are plain
 * parameters, read only during construction. Several other dependencies are used only through a
 * property, such as spaceRepository, remoteConfigRepository or context.
 */
class GridSpaceViewModel(
    gridSpaceItemsFactory: ItemsCollector<GridItem>,
    showInstagramConnectDialog: Boolean,
    internal val analytics: AnalyticsManager,
    private val instagramIconVisibilityProvider: VisibleFlagProvider,
    internal val orderOverrideProvider: PlaybackStateProvider,
    internal val gridItemSelectionProvider: SelectionStateProvider,
    private val observeSelectedSpaceUseCase: ObserveSpaceUseCase,
    internal val createPlaceholderUseCase: CreatePlaceholderUseCase,
    private val createNordeBexUseCase: CreateNordeBexUseCase,
    internal val updateNordeBexUseCase: SpaceContentsSaver,
    internal val replaceNordeBexUseCase: NordeBexUpdater,
    private val uploadMediaUseCase: UploadMediaUseCase,
    internal val cancelMediaUploadUseCase: ContextHolder,
    private val deleteContentsUseCase: SpaceRepositoryHolder,
    private val colorMapStateProvider: ExpandedFlagProvider,
    internal val colorMapProvider: ColorMapProvider,
    internal val moveNordeBexItem: ItemRanker,
    internal val reRankNordeBexItemsUseCase: ReRankNordeBexItemsUseCase,
    internal val subscriptionUseCase: SubscriptionUseCase,
    private val expiredIntegrationProvider: ListStateProvider,
    private val isInstagramDisconnectedProvider: DetailStateProvider,
    internal val brokenMediaProvider: MediaStateProvider,
    private val canAddMoreGrid: CanAddMoreGridUseCase,
    getSelectedSpaceIdUseCase: CurrentSpaceIdUseCase,
    private val isPaywallAfterLimit: RemoteConfigHolder,
    private val swapContentUseCase: SwapContentUseCase,
    internal val createAlbumUseCase: SpaceRankUseCase,
    private val spaceToDeleteProvider: ActivityScopeHolder,
    internal val deleteSpaceUseCase: DeleteSpaceUseCase,
    internal val spaceRepository: SpaceRepository,
    internal val hiddenNordeBexItemsProvider: FilterStateProvider,
    internal val hiddenNordeBexItemsStateProvider: LoadingFlagProvider,
    internal val getFirstNordeBexItem: StreamNordeBexUseCase,
    internal val instagramTrigger: InstagramTrigger,
    internal val createMediaUseCase: MediaUploadItemFactory,
    internal val shiftSpaceUseCase: ShiftSpaceUseCase,
    internal val getCanShiftsUseCase: GetCanShiftsUseCase,
    private val observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase,
    private val clearRecentSpaceIdUseCase: SpaceQueryUseCase,
    private val hasMissingPublishPermissionUseCase: SpaceContentsStreamHolder,
    private val streamSpaceContentsUseCase: StreamSpaceContentsUseCase,
) : ViewModelBase() {

    // Does not auto-select, so null here means no space is selected; hears every change of the shown space.
    private fun selectedSpaceStateFlow(): Flow<Space?> =
        observeSelectedSpaceUseCase.observe(distinct = false)

    // Unlike selectedSpaceStateFlow, this uses observe's default arguments; it feeds only the
    // Instagram warning, with nulls filtered out there.
    private fun selectedSpaceUpdateFlow(): Flow<Space?> =
        observeSelectedSpaceUseCase.observe()

    // One-shot commands for the screen, sent with events.update and consumed once.
    sealed class ViewEvent {
        data class ReplaceMedia(val isAnyTypeAllowed: Boolean) : ViewEvent() {
            // The plain ViewEvent.ReplaceMedia: open the picker in replace mode, with no sheet.
            companion object : ViewEvent()
        }
        data class EditMedia(val item: NordeBexItem) : ViewEvent()
        data class CreateAlbum(val items: List<NordeBexItem>) : ViewEvent()
        object HideSelection : ViewEvent()
        object ShowLoading : ViewEvent()
        // Carries the size of the list that deleteItem removed.
        data class ShowDeleteMessage(val numberOfDeletedItems: Int) : ViewEvent()
        // Sent by deleteSpace, always followed by CloseGrid.
        data class ShowDeleteSpaceConfirmation(val spaceName: String) : ViewEvent()
        object ShowContentUpdated : ViewEvent()
        // Chosen by checkLimitAndRun when the limit is hit and the remote config is not muted;
        // ShowUpgradeLimit covers the muted case.
        object ShowUploadLimit : ViewEvent()
        object ShowUpgradeLimit : ViewEvent()
        object ShowPaywall : ViewEvent()
        data class DeleteSpace(val spaceName: String) : ViewEvent()
        data class DeleteMedia(val items: List<NordeBexItem>) : ViewEvent()
        data class ShareItem(val items: List<NordeBexItem>) : ViewEvent()
        data class PreviewAlbum(val itemId: String) : ViewEvent()
        data class PreviewMedia(val item: NordeBexItem) : ViewEvent()
        // An index into the full gridItems list, non-media rows included.
        data class ScrollToPosition(val position: Int) : ViewEvent()
        object GridLoadFailed : ViewEvent()
        object ShowEmptyState : ViewEvent()
        object ShowInstagramConnect : ViewEvent()
        // Carries selectedSpaceId; connectWithInstagram fails instead of sending it when no space
        // id is known.
        data class LinkWithInstagram(val spaceId: String) : ViewEvent()
        object ScrollToTop : ViewEvent()
        object ShowBilling : ViewEvent()
        object ShowAddSheet : ViewEvent()
        object CloseGrid : ViewEvent()
    }

    // Banner state: the init combine fills integration and isShown, while
    // observeInstagramConnection may also set missingIntegration.
    data class InstagramWarning(
        val integration: Integration? = null,
        val isShown: Boolean = false,
        val missingIntegration: Boolean? = false,
    )

    val events: ConsumableEventFlow<ViewEvent> = MutableConsumableEventFlow()
    // Starts empty, and the init collector only ever writes non-empty lists into it.
    val gridItems = MutableStateFlow<List<GridItem>>(emptyList())
    val spaceName = MutableStateFlow<String?>(null)
    // Starts at 3 until the first space arrives, then follows that space's getLayoutType().
    val columnCount = MutableStateFlow(3)
    // Holds the first integration reported by the missing-permissions flow, or null when that list
    // is empty.
    private val integrationState = MutableStateFlow<Integration?>(null)

    // True while a schedule of the space lacks its publish permissions (see integrationState).
    val permissionsMissing: Flow<Boolean> = integrationState.map { it != null }
    val instagramWarning = MutableStateFlow(InstagramWarning())

    // Recomputed whenever the selection, the media states or the preselect flag change. Through
    // observeSelection this can also hide items and reset the preselect flag.
    val combinedState = combine(
        gridItemSelectionProvider.state,
        brokenMediaProvider.state,
        hiddenNordeBexItemsStateProvider.state,
        ::observeSelection
    )
    // Read once at construction, so a later change of selection does not update it. It may be
    // null, which is why connectWithInstagram and createAlbum fall back to error().
    val selectedSpaceId = getSelectedSpaceIdUseCase()
    val isProcessing = MutableStateFlow(false)

    // Mirrors the latest integration observed for selectedSpaceId.
    private val selectedIntegration = MutableStateFlow<Integration?>(null)

    val colorMapState = colorMapStateProvider.state
    val hiddenItemsState = hiddenNordeBexItemsStateProvider.state
    val hiddenItems = hiddenNordeBexItemsProvider.state

    // The drag's pending overrides (item id -> new value), committed when the drag ends.
    val updatedThumbnails = orderOverrideProvider.state

    // The view model's running work, cancelled when the grid is left.
    val pendingWork: CoroutineContext get() = viewModelScope.coroutineContext

    // True while the list's first row is in view, which keeps the feed below it out of view.
    val feedScrolledAway = MutableStateFlow(false)

    // Set once the color map gap promo has been shown.
    val gapPromoShown = MutableStateFlow(false)

    // The collectors start in the order written, and connectWithInstagram runs after them when the
    // constructor flag asks for it.
    init {

        runWithErrorHandling {
            gridSpaceItemsFactory.observe()
                .filterNot { it.isEmpty() }
                .catchAndIgnore { error ->
                    if (!error.isHandled()) {
                        Timber.e(error, "Couldn't get grid items!")
                        events.update(ViewEvent.GridLoadFailed)
                    }
                }
                .flowOn(Dispatchers.IO)
                .collect { items ->
                    Timber.i("Got new grid items!")
                    gridItems.update(items)
                }
        }

        runWithErrorHandling {
            // When the space is null or is not the one this grid was built for, the selection bar
            // is hidden. The name and column count are still updated, so the name becomes null for
            // a null space.
            selectedSpaceStateFlow().collect { space ->
                if (space == null || space.id != selectedSpaceId) {
                    events.update(ViewEvent.HideSelection)
                }
                spaceName.update(space?.name)
                columnCount.update(space.getLayoutType())
            }
        }

        runSafely {
            // collectLatest keeps only the newest integration if updates arrive quickly.
            spaceIntegrationState().collectLatest { integration ->
                selectedIntegration.update(integration)
            }
        }

        runWithErrorHandling {
            // For example, space "s1" with an expired map of {s1: x} and a disconnected flag of
            // true gives InstagramWarning(x, true), with missingIntegration left at false. Errors
            // are swallowed by the empty handler.
            combine(
                selectedSpaceUpdateFlow().filterNotNull(),
                expiredIntegrationProvider.state,
                isInstagramDisconnectedProvider.state
            ) { space, expiredIntegration, isInstagramDisconnected ->
                InstagramWarning(
                    integration = expiredIntegration[space.id],
                    isShown = isInstagramDisconnected
                )
            }
                .catchAndIgnore { }
                .collectLatest { warning ->
                    instagramWarning.update(warning)
                }
        }

        runWithErrorHandling {
            // Each delete request is consumed once, and a null space is ignored.
            spaceToDeleteProvider.model.collect { event ->
                event.consume { space ->
                    if (space != null) {
                        events.update(ViewEvent.DeleteSpace(space.name))
                    }
                }
            }
        }

        if (showInstagramConnectDialog) {
            connectWithInstagram()
        }
        runWithErrorHandling {
            // Each contents result is reduced to its items' non-null publishInfo values before
            // entering the permission flows. The first integration returned, or null, drives
            // permissionsMissing.
            IntegrationFlow(MissingPermissionsFlow(hasMissingPublishPermissionUseCase.streamSpaceContentsUseCase().map { result -> result.items.mapNotNull { it.publishInfo } })).collect { integrations ->
                integrationState.update(integrations.firstOrNull())
            }
        }
        runWithErrorHandling {
            // Only the items list of each contents result matters here, and a failed stream is
            // logged, not reported to the screen.
            streamSpaceContentsUseCase()
                .map { result -> result.items }
                .catchAndIgnore {
                    Timber.w(it, "Failed to observe contents stream. Selection providers may not work properly")
                }
                .collectLatest { contents ->
                    Timber.d("Refresh selection state")
                    // Replace the selected and hidden items with their current versions, dropping removed ones
                    gridItemSelectionProvider.state.value =
                        gridItemSelectionProvider.currentState().mapNotNull { selectedItem ->
                            contents.firstOrNull { it.requireId() == selectedItem.requireId() }
                        }
                    hiddenNordeBexItemsProvider.state.value =
                        hiddenNordeBexItemsProvider.currentState().mapNotNull { hiddenItem ->
                            contents.firstOrNull { it.requireId() == hiddenItem.requireId() }
                        }
                }
        }
    }

    // The updated item returned by updateItemImage, not the old one, is the one uploaded. The
    // screen is only told after the upload call returns.
    suspend fun replaceMedia(media: Media, item: NordeBexItem) {
        val replacedItem = replaceNordeBexUseCase.updateItemImage(media, item)
        uploadMediaUseCase(replacedItem, mediaItem = media)
        events.update(ViewEvent.ShowContentUpdated)
    }

    // Asks canAddMore(count): if true, the block runs with scope. If false, the muted flag picks
    // ShowUpgradeLimit over ShowUploadLimit and the block is skipped.
    fun <T> checkLimitAndRun(scope: T, count: Int, block: suspend (T) -> Unit) {
        runWithErrorHandling(scope, true) {
            if (canAddMoreGrid.canAddMore(count)) {
                block(scope)
            } else if (isPaywallAfterLimit.remoteConfigRepository.isMuted) {
                events.update(ViewEvent.ShowUpgradeLimit)
            } else {
                events.update(ViewEvent.ShowUploadLimit)
            }
        }
    }


    // Observed for the id captured at construction, not for later selections.
    private fun spaceIntegrationState() =
        observeSpaceIntegrationUseCase.observeIntegration(selectedSpaceId)

    // Afterwards combinedState yields a result with a count of 0 and the empty flag set.
    fun clearSelection() {
        gridItemSelectionProvider.state.value = emptyList()
    }

    // When selectedSpaceId is null, error() throws inside runWithErrorHandling and no event is
    // sent.
    fun connectWithInstagram() {
        runWithErrorHandling {
            events.update(
                ViewEvent.LinkWithInstagram(
                    spaceId = selectedSpaceId ?: error("Space is not selected")
                )
            )
        }
    }

    // Deletes from the repository's currently selected space. The message and the clearing happen
    // only if the delete call returns; inside apply, size is the deleted list's count.
    fun deleteItem() {
        runWithErrorHandling(true) {
            getSelectedItems().apply {
                val repository = deleteContentsUseCase.spaceRepository
                repository.deleteNordeBexItems(repository.requireSelectedSpaceId(), this)
                events.update(ViewEvent.ShowDeleteMessage(size))
                clearSelection()
            }
        }
    }

    // The first item in selection order, which toggleItemSelection builds by appending.
    fun getFirstSelectedItem(): NordeBexItem? {
        return getSelectedItems().firstOrNull()
    }

    fun getSelectedItems(): List<NordeBexItem> = gridItemSelectionProvider.currentState()

    // Only media rows, in grid order; moveItem relies on these positions.
    fun getMediaPreviews(): List<UnumGridItem> = gridItems.value.filterIsInstance<UnumGridItem>()

    // The media picker's results: added media go through onMediaPicked, a replacement through
    // replaceWith with the first picked uri.
    fun addMedia(result: MediaPickerContract.Result) = onMediaPicked(result.media)

    // Only the first picked uri is used, and an empty result does nothing.
    fun replaceMedia(result: MediaPickerContract.Result) =
        runWithErrorHandling { result.media.firstOrNull()?.let { replaceWith(it) } }

    // All work, media creation included, runs on IO, and the limit is checked against the number
    // of picked uris.
    fun onMediaPicked(uris: List<Uri>) {
        runWithErrorHandling {
            withContext(Dispatchers.IO) {
                val media = uris.map { createMediaUseCase.createFromUri(it) }
                checkLimitAndRun(this, media.size) {
                    val firstItem = getFirstNordeBexItem()
                    // New items are ranked relative to the first stored item's rank, or with a
                    // null rank when the space is empty.
                    val createdItems = createNordeBexUseCase.createNordeBex(media, firstItem?.rank)
                    // The index pairs each created item with media[index], so createNordeBex must
                    // return one item per media in input order.
                    createdItems.forEachIndexed { index, item ->
                        uploadMediaUseCase(item, mediaItem = media[index])
                    }
                    // The new items go before the first one, so the list is taken to the top.
                    events.update(ViewEvent.ScrollToTop)
                    // Media that are neither photo nor video by mime type are counted in neither
                    // field.
                    analytics.trackEvent(
                        "imported media",
                        mapOf(
                            "num_of_photos" to media.count { typeOf(it.mimeType) == MediaType.PHOTO },
                            "num_of_videos" to media.count { typeOf(it.mimeType) == MediaType.VIDEO },
                        )
                    )
                }
            }
        }
    }

    // Items that are not shareable or whose media is unavailable are dropped. A kept album is
    // replaced by its available children: an album with three children, one unavailable, yields
    // two items.
    fun getShareableItems(items: List<NordeBexItem>): List<NordeBexItem> {
        return items
            .filter { item -> item.canBeShared && item.isMediaAvailable }
            .flatMap { item ->
                if (item.itemType == Type.ALBUM) {
                    item.albumItems.filter { it.isMediaAvailable }
                } else listOf(item)
            }
    }


    // Flips the expanded flag from its current value.
    fun toggleColorMap() {
        colorMapStateProvider.state.value = !colorMapStateProvider.currentState()
    }

    // Matching is by original id. With selection [A, B], toggling A gives [B], and toggling C then
    // gives [B, C].
    fun toggleItemSelection(item: UnumGridItem) {
        Timber.d("Selected ${item.original.id}")
        val selectedItems = getSelectedItems()
        if (item.original.id in selectedItems.map { it.id }) {
            selectedItems.toMutableList().apply {
                removeAll { it.id == item.original.id }
            }.also {
                gridItemSelectionProvider.state.value = it
            }
        } else {
            gridItemSelectionProvider.state.value = selectedItems + listOf(item.original)
        }
    }

    // A row is one placeholder per column: a space whose layout type is 3 asks the limit check for
    // 3 and creates 3 placeholders. The click is tracked even when the limit blocks it.
    fun addRow() {
        runWithErrorHandling {
            Logger2.info("Add row")
            val space: Space = spaceRepository.getSpace(spaceRepository.requireSelectedSpaceId())
            val len = space.getLayoutType()
            analytics.trackEvent("clicked add more grids", mapOf("number_of_grids" to len))
            checkLimitAndRun(this, len) {
                createPlaceholderUseCase(len)
                Logger2.info("Placeholder added")
            }
        }
    }

    fun calculateGridColors(cacheKey: String, bitmap: Bitmap) {
        runSafely {
            colorMapProvider.calculateColor(cacheKey, bitmap)
        }
    }

    // Without a subscription, the map is not toggled and ShowLoading is sent instead.
    fun onColorMapClicked() {
        runWithErrorHandling {
            if (subscriptionUseCase()) {
                toggleColorMap()
            } else {
                events.update(ViewEvent.ShowLoading)
            }
        }
    }

    // The overrides are cleared only after the save returns, so a failed save keeps them.
    fun commitDragAndDrop(items: List<NordeBexItem>) {
        runWithErrorHandling {
            updateNordeBexUseCase.saveItems(items)
            orderOverrideProvider.clear()
            analytics.trackEvent("completed_drag_drop", null)
        }
    }

    // Album children are the selected items with any selected album flattened into its children.
    // For example, album X(a, b) plus photo p gives children [a, b, p], which take fresh ranks r0,
    // r1 and r2 in that order.
    fun createAlbum(selectedItems: List<NordeBexItem>) {
        runWithErrorHandling {
            val useCase = createAlbumUseCase
            val spaceId = selectedSpaceId
                ?: error("Space is not selected")
            val item = kotlin.run {
                getFirstNordeBexItem()
            }
            val rank = item?.rank
            val items = selectedItems.flatMap {
                if (it.itemType == Type.ALBUM) {
                    it.albumItems
                } else {
                    listOf(it)
                }
            }
            val ranks = useCase.rankFactory.fetchItemsCount(items.size)
            val albumItems = items.mapIndexed { index, _item ->
                _item.copy(rank = ranks[index])
            }.toList()
            // The album's own rank comes from a page after the first stored item's rank; with no
            // such item, it comes from a fresh single rank.
            val newRanks = rank?.let { useCase.rankFactory.fetchItemsPage(it, 1) }
            val newRank = newRanks?.first() ?: useCase.rankFactory.fetchItemsCount(1).first()
            // The album is a copy of the first selected item, so it keeps that item's other
            // fields. An empty selection makes first() throw here before anything is stored.
            val album = selectedItems.first().copy(
                rank = newRank,
                albumItems = albumItems,
                itemType = Type.ALBUM
            )
            useCase.spaceRepository.createAlbum(spaceId, album, selectedItems)
        }
    }

    fun deleteSpace() {
        runWithErrorHandling {
            // With no current space, nothing is deleted and no event is sent.
            val item = spaceRepository.getCurrentSpace() ?: return@runWithErrorHandling
            deleteSpaceUseCase.deleteSpace(item.id)
            events.update(ViewEvent.ShowDeleteSpaceConfirmation(item.name))
            events.update(ViewEvent.CloseGrid)
        }
    }

    // The grid's space was removed: no space stays selected.
    fun clearRecentSpaceId() = clearRecentSpaceIdUseCase.spaceRepository.selectSpace(null)

    fun onGapPromoShown() {
        gapPromoShown.value = true
    }

    // onScrolledToTop maps to this same state.
    fun onTopReached() {
        feedScrolledAway.value = true
    }

    fun onBottomReached() {
        feedScrolledAway.value = false
    }

    // The jump button is hidden while the list scrolls up; settling at the top counts as reaching it.
    fun onScrollToTopStarted() {
        feedScrolledAway.value = false
    }

    fun onScrolledToTop() = onTopReached()

    // The selection is kept across process death.
    fun saveState(outState: Bundle) = outState.putParcelableArrayList(KEY_SELECTION, ArrayList(getSelectedItems()))

    // Replaces the whole selection, and only when the key exists in the bundle.
    fun restoreState(state: Bundle) {
        state.getParcelableArrayList<NordeBexItem>(KEY_SELECTION)?.let { gridItemSelectionProvider.state.value = it }
    }

    fun onDragStarted() {
        // Runs once when a drag begins, before any moveItem call.
        runSafely { reRankNordeBexItemsUseCase.reRank() }
    }

    fun moveItem(fromIndex: Int, toIndex: Int) {
        runSafely {
            // Grid positions include leading non-media rows, so the index of the first media row
            // is subtracted. With two header rows, a drag from 5 to 3 becomes a move from 3 to 1
            // in the media list.
            val firstContentIndex = gridItems.value.indexOfFirst { it is UnumGridItem }
            moveNordeBexItem.moveItem(getMediaPreviews().map { it.original }, fromIndex - firstContentIndex, toIndex - firstContentIndex)
        }
    }

    fun addPlaceholder() {
        runWithErrorHandling {
            // Unlike addRow, this adds a single placeholder without a limit check.
            createPlaceholderUseCase(1)
        }
    }

    /**
     * Handles the edit action for the selected item.
     * Routes to album preview for album items or photo editor for photo items.
     */
    suspend fun onEditClicked() {
        /* Analytics event */
        analytics.trackEvent(
            "clicked_editor",
            mapOf(
                "media_type" to "image",
                "space_id" to selectedSpaceId,
            ),
        )

        /* Get the first selected item to determine type */
        val firstItem = getFirstSelectedItem()

        /* Route based on item type */
        when (firstItem?.itemType) {
            // Opens the album by id; the media type is logged as "image" for albums too.
            Type.ALBUM -> {
                /* Navigate album preview */
                getFirstSelectedItem()?.requireId()?.let {
                    events.update(ViewEvent.PreviewAlbum(it))
                }
            }
            Type.PHOTO -> {
                /* Navigate photo editor */
                getFirstSelectedItem()?.let { events.update(ViewEvent.EditMedia(it)) }
            }
            else -> {
                // With no selection, or an item type other than album or photo, this throws out of
                // the suspend function to its caller.
                error("Invalid edit button state")
            }
        }
    }

    /**
     * Swaps the ranks of selected items. Each item receives the rank of the next item in the sequence,
     * with the last item wrapping around to get the first item's rank.
     */
    suspend fun onSwap() {
        // Example: ranks a=1, b=2, c=3 become a=2, b=3, c=1; a single selected item keeps its own
        // rank.
        Logger2.log("Swap items")

        /* Sort selected items by rank to establish a consistent order */
        val orderedItems = getSelectedItems()
            .sortedBy { it.rank }

        /* Create new items list with swapped ranks */
        val updatedItems = orderedItems.mapIndexed { index, item ->
            val nextItem = if (index == orderedItems.size - 1) {
                orderedItems.first() // Last item gets first item's rank
            } else {
                orderedItems[index + 1] // Get the next item's rank
            }

            /* Assign the next item's rank to the current item */
            item.copy(rank = nextItem.rank)
        }

        /* Update the space content with new ranks */
        val repository = updateNordeBexUseCase.spaceRepository
        // The items are written to the repository's selected space, and the selection is left as
        // it is.
        repository.updateNordeBexItems(repository.requireSelectedSpaceId(), updatedItems)

        /* Analytics event */
        analytics.trackEvent("clicked_swap", null)
    }

    // Shifts the space when getCanShiftsUseCase allows it; otherwise the paywall is shown.
    suspend fun onShiftSpace() {
        if (getCanShiftsUseCase()) {
            shiftSpaceUseCase()
        } else {
            events.update(ViewEvent.ShowPaywall)
        }
    }

    /**
     * Scrolls the list to the first unselected item.
     * Only scrolls if the item is found in the list.
     */
    suspend fun onJumpToFeedClicked() {
        // gridItems is a StateFlow, so first() below returns its current value at once.
        val allItems = gridItems.value

        /* Wait for the first emission of the unselected items */
        val unselectedItems = gridItems
            .map { items -> items.filter { (it as? UnumGridItem)?.isSelected == false } }
            .first()

        // With no unselected item, including on an empty grid, nothing is scrolled.
        val firstUnselected = unselectedItems.firstOrNull() ?: return
        // Only media rows whose isSelected is false count, because other rows give null. For
        // [header, A selected, B unselected], the target is 2.
        val targetIndex = allItems.indexOf(firstUnselected)

        /* Only scroll if we found a valid target */
        if (targetIndex >= 0) {
            events.update(ViewEvent.ScrollToPosition(targetIndex))
        }
    }

    // Runs on IO. When nothing is selected, only the selection is cleared.
    suspend fun replaceWith(uri: Uri) {
        withContext(Dispatchers.IO) {
            val item = getFirstSelectedItem()
            if (item != null) {
                val media = createMediaUseCase.createFromUri(uri)
                if (item.itemType == Type.PLACEHOLDER) {
                    // Placeholders are replaced in a separately started job
                    checkLimitAndRun(this, 0) {
                        replaceMedia(media, item)
                    }
                } else {
                    replaceMedia(media, item)
                }
            }
            // Cleared in every case, after the replace call or its limit-checked launch.
            clearSelection()
        }
    }

    fun replaceWithPlaceholder() {
        runWithErrorHandling {
            val item = getFirstSelectedItem()
            if (item == null) {
                clearSelection()
                return@runWithErrorHandling
            }
            // Passing null media clears the item's image.
            replaceNordeBexUseCase.updateItemImage(null, item)
            // Cancels the unique work named by the item's id, using the context held by
            // cancelMediaUploadUseCase.
            WorkManager.getInstance(cancelMediaUploadUseCase.context).cancelUniqueWork(item.requireId())
            events.update(ViewEvent.ShowContentUpdated)
            clearSelection()
        }
    }

    // When the preselect flag is set, the incoming items are hidden, the flag is reset, and the
    // result describes an empty selection.
    private suspend fun observeSelection(items: List<NordeBexItem>, mediaStates: Set<MediaState>, areItemsPreselected: Boolean): SelectionResult {
        val selectedItems = if (areItemsPreselected) {
            hiddenNordeBexItemsProvider.hideItems(items)
            gridItemSelectionProvider.preselectNoItem()
            emptyList()
        } else {
            items
        }
        val singleItem = selectedItems.singleOrNull()
        val isShareable = getShareableItems(selectedItems).isNotEmpty()
        // Exactly one photo or video must be selected, whatever else is selected; [photo,
        // placeholder] is previewable.
        val isPreviewable = selectedItems.count { it.itemType == Type.PHOTO || it.itemType == Type.VIDEO } == 1
        // A single item qualifies if it is not uploading, is uploading from this device, or is
        // synced.
        val isReplaceable = selectedItems.size == 1 && singleItem != null && (!singleItem.isUploading || singleItem.isUploadingFromThisDevice || singleItem.isSynced)
        val isDeletable = selectedItems.isNotEmpty()
        // Needs two or more items with at least one non-placeholder, so [photo, placeholder] is
        // swappable but cannot become an album.
        val isSwappable = selectedItems.size > 1 && selectedItems.any { it.itemType != Type.PLACEHOLDER }
        // A single album or photo qualifies only when no media state with a connection other than
        // OK carries its id.
        val isEditable = selectedItems.size == 1 && (singleItem?.itemType == Type.ALBUM || singleItem?.itemType == Type.PHOTO) && mediaStates.find { it.state != ConnectionState.OK && it.mediaId == singleItem?.id } == null
        val isCreateAlbumEnabled = selectedItems.size > 1 && selectedItems.none { it.itemType == Type.PLACEHOLDER }

        return SelectionResult(
            selectedItems.size,
            selectedItems.isEmpty(),
            isShareable,
            isPreviewable,
            isReplaceable,
            isDeletable,
            isSwappable,
            isEditable,
            isCreateAlbumEnabled,
        )
    }

    // Returns an empty warning when the space lists supported integrations and none is an
    // Instagram type; a null config or list counts as not excluded. Otherwise an expired
    // integration for the space wins, and next comes a true user flag, which marks
    // missingIntegration.
    internal fun observeInstagramConnection(space: Space, integrations: Map<String, Integration>, instagramUsers: Map<String, Boolean>): InstagramWarning {

        val hasNoInstagramIntegration = space.storyboardConfig?.supportedIntegrations?.none {
            it == IntegrationType.InstagramBasic || it == IntegrationType.InstagramBusiness
        } ?: false

        if (hasNoInstagramIntegration) {
            return InstagramWarning()
        }

        integrations[space.id]?.let { return InstagramWarning(it, true) }

        return if (instagramUsers[space.id] == true) {
            InstagramWarning(isShown = true, missingIntegration = true)
        } else {
            InstagramWarning()
        }
    }

    private companion object {
        /**
         * The bundle key shared by saveState and restoreState.
         */
        const val KEY_SELECTION = "selected_items"
    }
}
