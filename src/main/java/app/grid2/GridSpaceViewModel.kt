package app.grid2

import android.net.Uri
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
import app.grid.GridListItem
import app.grid.item.GridSpaceItemCollector
import app.grid.item.InstagramTrigger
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
import app.media2.MediaTypes
import app.selection.SelectionResult
import app.nordebex.NordeBexUpdater
import app.ui.ActivityScopeHolder
import app.ui.list.ViewModelBase
import app.upload.ContextHolder
import app.usecase2.CurrentSpaceIdUseCase
import app.usecase2.ObserveSpaceUseCase
import app.inject.SpaceContentsStreamHolder
import app.provider2.SubscriptionUseCase
import app.space.SpaceRepository
import event.flow.ConsumableEventFlow
import event.flow.catchErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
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

class GridSpaceViewModel(
    gridSpaceItemsFactory: GridSpaceItemCollector,
    showInstagramConnectDialog: Boolean,
    private val analytics: AnalyticsManager,
    private val instagramIconVisibilityProvider: VisibleFlagProvider,
    private val orderOverrideProvider: PlaybackStateProvider,
    private val gridItemSelectionProvider: SelectionStateProvider,
    private val observeSelectedSpaceUseCase: ObserveSpaceUseCase,
    private val createPlaceholderUseCase: CreatePlaceholderUseCase,
    private val createNordeBexUseCase: CreateNordeBexUseCase,
    private val updateNordeBexUseCase: SpaceContentsSaver,
    private val replaceNordeBexUseCase: NordeBexUpdater,
    private val uploadMediaUseCase: UploadMediaUseCase,
    private val cancelMediaUploadUseCase: ContextHolder,
    private val deleteContentsUseCase: SpaceRepositoryHolder,
    private val colorMapStateProvider: ExpandedFlagProvider,
    private val colorMapProvider: ColorMapProvider,
    private val moveNordeBexItem: ItemRanker,
    private val reRankNordeBexItemsUseCase: ReRankNordeBexItemsUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val expiredIntegrationProvider: ListStateProvider,
    private val isInstagramDisconnectedProvider: DetailStateProvider,
    private val brokenMediaProvider: MediaStateProvider,
    private val canAddMoreGrid: CanAddMoreGridUseCase,
    getSelectedSpaceIdUseCase: CurrentSpaceIdUseCase,
    private val isPaywallAfterLimit: RemoteConfigHolder,
    private val swapContentUseCase: SwapContentUseCase,
    private val createAlbumUseCase: SpaceRankUseCase,
    private val spaceToDeleteProvider: ActivityScopeHolder,
    private val deleteSpaceUseCase: DeleteSpaceUseCase,
    private val spaceRepository: SpaceRepository,
    private val hiddenNordeBexItemsProvider: FilterStateProvider,
    private val hiddenNordeBexItemsStateProvider: LoadingFlagProvider,
    private val getFirstNordeBexItem: StreamNordeBexUseCase,
    private val instagramTrigger: InstagramTrigger,
    private val createMediaUseCase: MediaUploadItemFactory,
    private val shiftSpaceUseCase: ShiftSpaceUseCase,
    private val getCanShiftsUseCase: GetCanShiftsUseCase,
    private val observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase,
    private val clearRecentSpaceIdUseCase: SpaceQueryUseCase,
    private val hasMissingPublishPermissionUseCase: SpaceContentsStreamHolder,
    private val streamSpaceContentsUseCase: StreamSpaceContentsUseCase,
) : ViewModelBase() {

    // Does not auto-select, so null here means no space is selected.
    private fun selectedSpaceStateFlow(): Flow<Space?> =
        observeSelectedSpaceUseCase.observe(shouldAutoSelect = false)

    // Auto-selects a space, which the Instagram warning needs before it can emit.
    private fun selectedSpaceUpdateFlow(): Flow<Space?> =
        observeSelectedSpaceUseCase.observe(shouldAutoSelect = true)

    sealed class ViewEvent {
        data class ReplaceMedia(val isAnyTypeAllowed: Boolean) : ViewEvent()
        data class EditMedia(val item: NordeBexItem) : ViewEvent()
        data class CreateAlbum(val items: List<NordeBexItem>) : ViewEvent()
        object HideSelection : ViewEvent()
        object ShowLoading : ViewEvent()
        data class ShowDeleteMessage(val numberOfDeletedItems: Int) : ViewEvent()
        data class ShowDeleteSpaceConfirmation(val spaceName: String) : ViewEvent()
        object ShowContentUpdated : ViewEvent()
        object ShowUploadLimit : ViewEvent()
        object ShowUpgradeLimit : ViewEvent()
        object ShowPaywall : ViewEvent()
        data class DeleteSpace(val spaceName: String) : ViewEvent()
        data class DeleteMedia(val items: List<NordeBexItem>) : ViewEvent()
        data class ShareItem(val items: List<NordeBexItem>) : ViewEvent()
        data class PreviewAlbum(val itemId: String) : ViewEvent()
        data class PreviewMedia(val item: NordeBexItem) : ViewEvent()
        data class ScrollToPosition(val position: Int) : ViewEvent()
        object GridLoadFailed : ViewEvent()
        object ShowEmptyState : ViewEvent()
        object ShowInstagramConnect : ViewEvent()
        data class LinkWithInstagram(val spaceId: String) : ViewEvent()
    }

    data class InstagramWarning(
        val integration: Integration? = null,
        val isShown: Boolean = false,
        val missingIntegration: Boolean? = false,
    )

    val events: ConsumableEventFlow<ViewEvent> = MutableConsumableEventFlow()
    private val gridItems = MutableStateFlow<List<GridListItem>>(emptyList())
    val spaceName = MutableStateFlow<String?>(null)
    val columnCount = MutableStateFlow(3)
    private val integrationState = MutableStateFlow<Integration?>(null)
    val instagramWarning = MutableStateFlow(InstagramWarning())

    // Arguments go to the SelectionResult constructor in this order: selection, broken media,
    // hidden state.
    val combinedState = combine(
        gridItemSelectionProvider.state,
        brokenMediaProvider.state,
        hiddenNordeBexItemsStateProvider.state,
        ::SelectionResult
    )
    val selectedSpaceId = getSelectedSpaceIdUseCase()
    val isProcessing = MutableStateFlow(false)

    private val selectedIntegration = MutableStateFlow<Integration?>(null)

    val colorMapState = colorMapStateProvider.state
    val hiddenItemsState = hiddenNordeBexItemsStateProvider.state
    val hiddenItems = hiddenNordeBexItemsProvider.state

    init {

        // Empty lists are skipped, so the grid keeps its last non-empty items. Only errors not
        // already handled report a failed load.
        runWithErrorHandling {
            gridSpaceItemsFactory.items()
                .filterNot { it.isEmpty() }
                .catchErrors { error ->
                    if (!isHandled(error)) {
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
            selectedSpaceStateFlow().collect { space ->
                if (space == null || space.id != selectedSpaceId) {
                    events.update(ViewEvent.HideSelection)
                }
                spaceName.update(space?.name)
            }
        }

        runSafely {
            spaceIntegrationState().collectLatest { integration ->
                selectedIntegration.update(integration)
            }
        }

        // The space value only triggers a recompute, and nothing is emitted before a space is
        // selected. missingIntegration stays at its default, and errors are swallowed so the last
        // warning remains.
        runWithErrorHandling {
            combine(
                selectedSpaceUpdateFlow().filterNotNull(),
                expiredIntegrationProvider.state,
                isInstagramDisconnectedProvider.state
            ) { _, expiredIntegration, isInstagramDisconnected ->
                InstagramWarning(
                    integration = expiredIntegration,
                    isShown = isInstagramDisconnected
                )
            }
                .catchErrors { }
                .collectLatest { warning ->
                    instagramWarning.update(warning)
                }
        }

        runWithErrorHandling {
            spaceToDeleteProvider.flow.collect { event ->
                event.consume { space ->
                    if (space != null) {
                        events.update(ViewEvent.DeleteSpace(space.name))
                    }
                }
            }
        }

        // With no selected space, the error raised in connectWithInstagram goes to
        // runWithErrorHandling and no link event is sent.
        if (showInstagramConnectDialog) {
            connectWithInstagram()
        }
        runWithErrorHandling {
            hasMissingPublishPermissionUseCase().collect { integration ->
                integrationState.update(integration)
            }
        }
        runWithErrorHandling {
            streamSpaceContentsUseCase.streamSpaceContents()
                .map { result -> result.items }
                .catchErrors {
                    Timber.w(it, "Failed to observe contents stream. Selection providers may not work properly")
                }
                .collectLatest { contents ->
                    Timber.d("Refresh selection state")
                    // Replace the selected and hidden items with their current versions, dropping removed ones
                    gridItemSelectionProvider.state.value =
                        gridItemSelectionProvider.getValue().mapNotNull { selectedItem ->
                            contents.firstOrNull { it.requireId() == selectedItem.requireId() }
                        }
                    hiddenNordeBexItemsProvider.state.value =
                        hiddenNordeBexItemsProvider.getValue().mapNotNull { hiddenItem ->
                            contents.firstOrNull { it.requireId() == hiddenItem.requireId() }
                        }
                }
        }
    }

    // The upload uses the item returned by replace, and the updated event is sent only after the
    // upload call returns. Errors reach the caller.
    suspend fun replaceMedia(media: Media, item: NordeBexItem) {
        val replacedItem = replaceNordeBexUseCase.replace(media, item)
        uploadMediaUseCase.upload(replacedItem, media = media)
        events.update(ViewEvent.ShowContentUpdated)
    }

    // Runs block only when count more items fit. Otherwise subscribers get the upgrade message and
    // everyone else the upload limit message.
    fun <T> checkLimitAndRun(scope: T, count: Int, block: suspend (T) -> Unit) {
        scope.runWithErrorHandling(true) {
            if (canAddMoreGrid.canAddMore(count)) {
                block(scope)
            } else if (isPaywallAfterLimit.remoteConfig.isSubscribed()) {
                events.update(ViewEvent.ShowUpgradeLimit)
            } else {
                events.update(ViewEvent.ShowUploadLimit)
            }
        }
    }


    private fun spaceIntegrationState() =
        observeSpaceIntegrationUseCase.observeIntegration(selectedSpaceId)

    fun clearSelection() {
        gridItemSelectionProvider.state.value = emptyList()
    }

    fun connectWithInstagram() {
        runWithErrorHandling {
            events.update(
                ViewEvent.LinkWithInstagram(
                    spaceId = selectedSpaceId ?: error("Space is not selected")
                )
            )
        }
    }

    fun deleteItem() {
        runWithErrorHandling(true) {
            // Items are deleted from the repository's current space rather than selectedSpaceId.
            // The message count comes from the list read before the selection is cleared.
            getSelectedItems().apply {
                val repository = deleteContentsUseCase.repository
                repository.deleteContents(repository.currentSpaceId(), this)
                events.update(ViewEvent.ShowDeleteMessage(size))
                clearSelection()
            }
        }
    }

    // Because selection appends, this is the earliest picked item still present.
    fun getFirstSelectedItem(): NordeBexItem? {
        return getSelectedItems().firstOrNull()
    }

    fun getSelectedItems(): List<NordeBexItem> = gridItemSelectionProvider.getValue()

    // Only GridItem entries are returned, so other list entries never reach previews.
    fun getMediaPreviews(): List<GridItem> = gridItems.value.filterIsInstance<GridItem>()

    fun onMediaPicked(uris: List<Uri>) {
        runWithErrorHandling {
            withContext(Dispatchers.IO) {
                val media = uris.map { createMediaUseCase.create(it) }
                // The limit is checked against the number of picked files, so picking 4 when only
                // 3 more fit runs nothing and shows a limit message instead.
                checkLimitAndRun(this, media.size) {
                    val firstItem = getFirstNordeBexItem.getFirst()
                    // The first existing item's rank positions the new items; it is null when the
                    // space has no items yet.
                    val createdItems = createNordeBexUseCase.create(media, firstItem?.rank)
                    // Items are paired with media by index, so the create call must return them in
                    // the same order as media and no more of them than media holds.
                    createdItems.forEachIndexed { index, item ->
                        uploadMediaUseCase.upload(item, media = media[index])
                    }
                    // Types other than photo or video are counted in neither field; 3 photos and 1
                    // video give 3 and 1.
                    analytics.logEvent(
                        "imported media",
                        mapOf(
                            "num_of_photos" to media.count { MediaTypes.fromMimeType(it.mimeType) == MediaType.PHOTO },
                            "num_of_videos" to media.count { MediaTypes.fromMimeType(it.mimeType) == MediaType.VIDEO },
                        )
                    )
                }
            }
        }
    }

    // Albums are expanded into their member items that have media available. An album of 3 with
    // one unavailable item yields 2 items, while the album itself must be shareable and available
    // to count.
    fun getShareableItems(items: List<NordeBexItem>): List<NordeBexItem> {
        return items
            .filter { item -> item.canBeShared && item.isMediaAvailable }
            .flatMap { item ->
                if (item.itemType == Type.ALBUM) {
                    item.albumItems.filter { it.isMediaAvailable }
                } else listOf(item)
            }
    }


    fun toggleColorMap() {
        colorMapStateProvider.setValue(!colorMapStateProvider.getValue())
    }

    fun toggleItemSelection(item: GridItem) {
        Timber.d("Selected ${item.id}")
        val selectedItems = getSelectedItems()
        // Deselecting removes by id, and selecting appends, so the list stays in the order items
        // were picked.
        if (item.item.id in selectedItems.map { it.id }) {
            selectedItems.toMutableList().apply {
                removeAll { it.id == item.id }
            }.also {
                gridItemSelectionProvider.state.value = it
            }
        } else {
            gridItemSelectionProvider.state.value = selectedItems + listOf(item.item)
        }
    }

}
