/*
 * Combines several stores into one view of spaces and their items. Space metadata comes from the
 * Firestore store, each space's storyboard config is replaced by the matching remote-config entry,
 * and lists are sorted by name. Item reads and streams take their local uri from the
 * pending-content store and get publish integrations filled in for scheduled items. Item writes go
 * to the contents or album store first, and the items that come back then drive the
 * pending-content records. The only shared mutable state is the per-source cache of space-list
 * flows.
 */
package app.repository

import app.account.repository.DataSource
import app.account.repository.IntegrationRepository
import app.domain.repository.AlbumContentsRepository
import app.domain.repository.SpaceContentsRepository
import app.domain.repository.SpaceRepository
import app.domain.repository.SpaceSelectionRepository
import app.rank.FirestoreGridSpaceRepository
import app.lifecycle.ProcessCoroutineScope
import logging.Logger2
import app.network.repository.RetrofitGridSpaceRepository
import app.remoteconfig.FirebaseRemoteConfigRepository
import billing.stateInFlow
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.StoryboardConfig
import la.unum.design.core.domain.entity.space.Type
import upload.pending.PendingContent
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Each override hands off to one backing store, and most add pending-content or storyboard-config
 * handling on top of that call.
 */
class SpaceRepositoryImpl(
    private val spaceSelectionRepository: SpaceSelectionRepository,
    private val spaceContentsRepository: SpaceContentsRepository,
    private val albumContentsRepository: AlbumContentsRepository,
    private val retrofitGridSpaceRepository: RetrofitGridSpaceRepository,
    private val firestoreGridSpaceRepository: FirestoreGridSpaceRepository,
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    internal val pendingContentRepository: PendingContentRepositoryImpl,
    internal val integrationRepository: IntegrationRepository,
    private val scope: ProcessCoroutineScope
) : SpaceRepository {

    /**
     * Guarded by synchronizing on the map itself, both when an entry is read or added and when a
     * completing flow removes its own entry. Keys are produced with source.toString().
     */
    internal val spacesFlowCache = mutableMapOf<String?, Flow<List<Space>>>()

    override suspend fun updateSpaceName(spaceId: String, name: String) {
        firestoreGridSpaceRepository.updateTitle(spaceId, name)
    }

    override fun observeSelectedSpaceId(): Flow<String?> {
        return spaceSelectionRepository.observeSelectedSpaceId()
            .flowOn(Dispatchers.Default)
            .onEach { id -> Logger2.debug("SpaceRepository.observeSelectedSpaceId -> ${id?.takeLast(8)}") }
    }

    override fun streamAlbumContents(
        spaceId: String,
        albumNordeBexItemId: String
    ): Flow<List<NordeBexItem>> {
        // combine emits nothing until both the album items and the pending contents have emitted
        // once. After that, a change in either one rebuilds the whole list.
        return combine(
            albumContentsRepository.observeAlbumItems(spaceId, albumNordeBexItemId),
            pendingContentRepository.getCachedPendingContents(spaceId)
        ) { albumContentItems, pendingContents ->
            albumContentItems
                .updateContentUrisFor(pendingContents)
                .populateScheduledItems(spaceId)
        }
    }

    override suspend fun updateStoryboardConfig(spaceId: String, config: StoryboardConfig) {
        firestoreGridSpaceRepository.updateStoryboardConfig(spaceId, config)
    }

    override suspend fun getUploadingSpaceContents(
        spaceId: String,
        source: DataSource
    ): List<NordeBexItem> {
        val nordeBexItems = spaceContentsRepository.getUploadingSpaceContents(spaceId, source)
        return nordeBexItems.updateContentUrisFor(
            pendingContentRepository.getPendingContentItems(spaceId)
        )
    }

    override suspend fun getAllSpaces(source: DataSource): List<Space> {
        // Each space has its storyboard config swapped for the remote one before sorting, so the
        // order reflects the spaces as they are returned.
        return firestoreGridSpaceRepository.getAllSpaces(source)
            .map { space -> space.applyStoryboardConfig() }
            .sortedWith(SpaceNameComparator())
    }

    override suspend fun getNordeBexItem(spaceId: String, id: String): NordeBexItem? {
        // Any localUri the stored item carries is overwritten: it becomes the pending content's
        // uri, or null when nothing is pending for this id.
        val item = spaceContentsRepository.getNordeBexItem(spaceId, id) ?: return null
        val localUri = pendingContentRepository.getPendingContent(id)?.localUri
        return item.copy(localUri = localUri)
    }

    override fun getSelectedSpaceId(): String? {
        return spaceSelectionRepository.getSelectedSpaceId()
    }

    /**
     * The remote configs are fetched again on every call, so each space in a list triggers its own
     * getStoryboardConfigs call.
     */
    internal fun Space.applyStoryboardConfig(): Space {
        val remoteConfigs = firebaseRemoteConfigRepository.getStoryboardConfigs()
        // Matches only on id. The remote entry replaces the whole config, and a space with no
        // match keeps the config it had.
        val config = remoteConfigs.firstOrNull { it.id == storyboardConfig?.id }
        return when (config) {
            null -> this
            else -> copy(storyboardConfig = config)
        }
    }

    override suspend fun uploadSpaceAsset(
        spaceId: String,
        fileId: String?,
        name: String,
        extension: String?,
        mimeType: String?,
        isPublic: Boolean,
        type: Type?
    ): String {
        return spaceContentsRepository.setMediaToNordeBexItem(
            spaceId,
            fileId,
            name,
            extension,
            mimeType,
            isPublic,
            type
        )
    }

    private suspend fun deletePendingContentItems(items: List<NordeBexItem>): List<NordeBexItem> {
        // The ids come from the items returned by the delete, and the same list is passed through
        // unchanged so callers can chain on it.
        pendingContentRepository.deletePendingContents(items.map { it.requireId() })
        return items
    }

    private suspend fun deleteUploadingItems(spaceId: String) {
        // Only items in the cache are found and deleted here.
        val uploadingSpaceContents = spaceContentsRepository.getUploadingSpaceContents(
            spaceId, DataSource.Cache
        )
        spaceContentsRepository.deleteNordeBexItems(spaceId, uploadingSpaceContents)
    }

    internal suspend fun List<NordeBexItem>.populateScheduledItems(
        spaceId: String,
        source: DataSource = DataSource.Default
    ): List<NordeBexItem> {
        // Exits early so lists with no scheduled item never reach the integration repository.
        if (none { nordeBexItem -> nordeBexItem.isScheduled }) {
            return this
        }
        return try {
            // getIntegration is called once for each scheduled item, with the same spaceId and
            // source every time. With three scheduled items that means three lookups.
            map { nordeBexItem ->
                if (!nordeBexItem.isScheduled) {
                    return@map nordeBexItem
                }
                // An item whose publishInfo is null keeps a null publishInfo, because the safe
                // call skips the copy.
                val publishInfo = nordeBexItem.publishInfo?.copy(
                    integration = integrationRepository.getIntegration(spaceId, source)
                )
                nordeBexItem.copy(publishInfo = publishInfo)
            }
        } catch (error: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine, for example one superseded
            // inside flatMapLatest, is not logged as a failure and does not fall back to the
            // unfilled list.
            if (error is CancellationException) {
                throw error
            } else {
                Logger2.error(error, "Failed to fill in integration for publish!")
                // On failure the whole list comes back exactly as it arrived, including items that
                // were processed before the exception.
                this
            }
        }
    }

    private fun List<NordeBexItem>.updateContentUrisFor(
        pendingContents: List<PendingContent?>
    ): List<NordeBexItem> {
        // Each item's localUri is replaced, not merged. For items [A, B] with pending [A→uri1],
        // the result is A with uri1 and B with a null localUri, even if B had a uri before.
        return map { nordeBexItem ->
            val pendingLocalUri = pendingContents.firstOrNull { pendingContent ->
                pendingContent?.nordeBexItemId == nordeBexItem.id
            }?.localUri
            nordeBexItem.copy(localUri = pendingLocalUri)
        }
    }

    private suspend fun updatePendingContentItem(
        nordeBexItem: NordeBexItem,
        spaceId: String
    ): NordeBexItem {
        val localUri = nordeBexItem.localUri
        // A null uri means the item no longer has local content, so its pending record is removed.
        // Otherwise a record is written stamped with the current time.
        return if (localUri == null) {
            deletePendingContentItems(listOf(nordeBexItem))
            nordeBexItem
        } else {
            val pendingContent = PendingContent(
                spaceId = spaceId,
                nordeBexItemId = nordeBexItem.requireId(),
                localUri = localUri,
                createAt = Date()
            )
            pendingContentRepository.createPendingContent(pendingContent)
            nordeBexItem
        }
    }

    private suspend fun updatePendingContentItems(
        nordeBexItems: List<NordeBexItem>,
        spaceId: String
    ): List<NordeBexItem> {
        // Pending records are dropped for items without a uri. Items whose id is null are skipped
        // here because mapNotNull leaves them out.
        nordeBexItems
            .filter { nordeBexItem -> nordeBexItem.localUri == null }
            .takeIf { items -> items.isNotEmpty() }
            ?.run {
                val nordeBexItemIdsToDelete = mapNotNull { item -> item.id }
                pendingContentRepository.deletePendingContents(nordeBexItemIdsToDelete)
            }
        // Items that have a uri but no id are skipped and get no record. The earlier filter
        // guarantees that checkNotNull always succeeds.
        val pendingContents = nordeBexItems
            .filter { nordeBexItem -> nordeBexItem.localUri != null && nordeBexItem.id != null }
            .map { nordeBexItem ->
                PendingContent(
                    spaceId = spaceId,
                    nordeBexItemId = nordeBexItem.requireId(),
                    localUri = checkNotNull(nordeBexItem.localUri) { "Empty Uri - impossible!" },
                    createAt = Date()
                )
            }
        // The write is skipped when nothing qualifies, so an empty batch is never sent.
        if (pendingContents.isNotEmpty()) {
            pendingContentRepository.createPendingContents(pendingContents)
        }
        // Returns the input list unchanged; the pending writes are side effects only.
        return nordeBexItems
    }

    override suspend fun createNordeBexItems(
        spaceId: String,
        nordeBexItems: List<NordeBexItem>
    ): List<NordeBexItem> {
        // Pending records are keyed on the items returned by the store, not on the items passed
        // in.
        return spaceContentsRepository.createNordeBexItems(spaceId, nordeBexItems)
            .let { items -> updatePendingContentItems(items, spaceId) }
    }

    override suspend fun getCurrentSpace(): Space? {
        return firestoreGridSpaceRepository.getCurrentSpace()?.applyStoryboardConfig()
    }

    override suspend fun setSpaceSortOrder(spaceId: String, sortOrder: Int) {
        // The sort order is stored as the space's shift offset.
        firestoreGridSpaceRepository.updateShiftOffset(spaceId, sortOrder)
    }

    override fun observeCurrentSpace(): Flow<Space> {
        return firestoreGridSpaceRepository.observeCurrentSpace()
            .filterNotNull()
            .map { space -> space.applyStoryboardConfig() }
    }

    override fun observeSpaceContents(
        spaceId: String,
        source: DataSource
    ): Flow<List<NordeBexItem>> {
        return combine(
            spaceContentsRepository.observeSpaceContents(spaceId, source),
            pendingContentRepository.getCachedPendingContents(spaceId)
        ) { nordeBexItems, pendingContents ->
            nordeBexItems.updateContentUrisFor(pendingContents)
        }.flatMapLatest { nordeBexItems ->
            flowOf(nordeBexItems.populateScheduledItems(spaceId, source))
        }
    }

    override suspend fun getSpace(id: String): Space {
        return firestoreGridSpaceRepository.getSpace(id).applyStoryboardConfig()
    }

    override suspend fun deleteAll() {
        // When no space is selected nothing is deleted. Otherwise only the selected space's
        // uploading items found in the cache are removed.
        withContext(Dispatchers.Default) {
            val spaceId = getSelectedSpaceId() ?: return@withContext
            deleteUploadingItems(spaceId)
        }
    }

    override suspend fun replaceAlbumContentItems(
        spaceId: String,
        targetNordeBexItemId: String,
        newNordeBexItems: List<NordeBexItem>
    ): List<NordeBexItem> =
        albumContentsRepository.updateAlbumNordeBexItems(
            spaceId,
            targetNordeBexItemId,
            newNordeBexItems
        )

    override suspend fun getSpaceContents(
        spaceId: String,
        source: DataSource
    ): List<NordeBexItem> {
        // Applies the local uris first and then fills in integrations, the same order used in
        // observeSpaceContents.
        return spaceContentsRepository.getSpaceContents(spaceId, source)
            .updateContentUrisFor(
                pendingContentRepository.getPendingContentItems(spaceId)
            )
            .populateScheduledItems(spaceId, source)
    }

    override suspend fun countSpaceContents(spaceId: String): Int {
        return spaceContentsRepository.spaceContentsCount(spaceId)
    }

    override suspend fun deleteAlbumContentItems(
        spaceId: String,
        nordeBexItemId: String,
        nordeBexItems: List<NordeBexItem>
    ): List<NordeBexItem> {
        // Pending records are removed only for the items the album store reports as deleted.
        return albumContentsRepository.deleteAlbumContentItems(
            spaceId,
            nordeBexItemId,
            nordeBexItems
        ).let { items -> deletePendingContentItems(items) }
    }

    override suspend fun createStoryboard(name: String, config: StoryboardConfig): String {
        // The new space is created through the Retrofit store, unlike the other space writes here,
        // which go to the Firestore store.
        return retrofitGridSpaceRepository.createSpace(name, config)
    }

    override suspend fun getFirstNordeBexItem(spaceId: String, source: DataSource): NordeBexItem? {
        val item = spaceContentsRepository.getFirstNordeBexItem(spaceId, source)
            ?: return null
        // As in getNordeBexItem, the pending record's uri replaces the stored one, or becomes null
        // when there is no record.
        return item.copy(
            localUri = pendingContentRepository.getPendingContent(
                id = item.requireId()
            )?.localUri
        )
    }

    override suspend fun listAlbumContents(
        spaceId: String,
        albumNordeBexItemId: String,
        source: DataSource
    ): List<NordeBexItem> {
        return albumContentsRepository.getAlbumContents(
            spaceId,
            albumNordeBexItemId,
            source
        )
    }

    // One shared flow per source is cached and dropped again once it completes.
    override fun observeAllSpaces(source: DataSource): Flow<List<Space>> {
        // Every caller asking for the same source gets the same cached flow, so the upstream query
        // and the storyboard mapping run once no matter how many collectors there are.
        val key = source.toString()
        // Both the check and the insert happen under one lock, so two callers racing for the same
        // source end up sharing a single flow.
        synchronized(spacesFlowCache) {
            spacesFlowCache[key]?.let { cachedFlow -> return cachedFlow }
            // lateinit lets the onCompletion block refer to the very flow it belongs to, which is
            // only assigned once the chain is built.
            lateinit var created: Flow<List<Space>>
            created = firestoreGridSpaceRepository.observeAllSpaces(source)
                .map { spaces -> spaces.map { space -> space.applyStoryboardConfig() } }
                .map { spaces -> spaces.sortedWith(SpaceNameComparator()) }
                .onEach { spaces -> Logger2.debug("SpaceRepository.observeAllSpaces -> ${spaces.size}") }
                .onCompletion {
                    synchronized(spacesFlowCache) {
                        // The identity check stops a completing old flow from evicting a newer
                        // flow that was cached under the same key.
                        if (spacesFlowCache[key] === created) {
                            spacesFlowCache.remove(key)
                        }
                    }
                }
                .flowOn(Dispatchers.Default)
                .stateInFlow(scope)
            // The flow is stored while the lock is still held, so a later caller finds it before
            // building its own.
            spacesFlowCache[key] = created
            return created
        }
    }

    override suspend fun updateSolmeRex(spaceId: String, thumbnailUrl: String?) {
        // Sets the space's thumbnail, or clears it when the url is null.
        firestoreGridSpaceRepository.updateThumbnail(spaceId, thumbnailUrl)
    }

    override suspend fun createAlbum(
        spaceId: String,
        currentNordeBexItem: NordeBexItem,
        newNordeBexItems: List<NordeBexItem>
    ): NordeBexItem {
        // The album item returned by the store decides whether a pending record is created or
        // removed.
        return albumContentsRepository.createAlbum(spaceId, currentNordeBexItem, newNordeBexItems)
            .let { nordeBexItem -> updatePendingContentItem(nordeBexItem, spaceId) }
    }

    override suspend fun deleteNordeBexItems(
        spaceId: String,
        nordeBexItems: List<NordeBexItem>
    ): List<NordeBexItem> {
        // Pending records are cleaned up only after the contents store reports which items it
        // deleted.
        return spaceContentsRepository.deleteNordeBexItems(spaceId, nordeBexItems)
            .let { items -> deletePendingContentItems(items) }
    }

    override suspend fun updateNordeBexItems(
        spaceId: String,
        nordeBexItems: List<NordeBexItem>
    ): List<NordeBexItem> {
        return spaceContentsRepository.updateNordeBexItems(
            spaceId = spaceId,
            spaceItems = nordeBexItems
        ).let { items -> updatePendingContentItems(items, spaceId) }
    }

    override suspend fun deleteSpace(spaceId: String) {
        // Uploading items are removed before the space itself, and the space's pending records are
        // cleared last.
        deleteUploadingItems(spaceId)
        firestoreGridSpaceRepository.deleteSpace(spaceId)
        pendingContentRepository.deleteSpacePendingContent(spaceId)
    }

    override fun selectSpace(spaceId: String?) {
        spaceSelectionRepository.selectSpace(spaceId)
    }

    override fun requireSelectedSpaceId(): String {
        // Throws IllegalStateException with this message when no space is selected.
        return checkNotNull(getSelectedSpaceId()) {
            "Space is not selected yet!"
        }
    }

    override suspend fun replaceNordeBexItem(
        nordeBexItem: NordeBexItem
    ): NordeBexItem {
        // The stale pending record is deleted under the argument's id first. Then the saved item's
        // uri decides whether a new record is written, and that record goes under the space id the
        // saved item carries.
        return spaceContentsRepository.saveNordeBexItem(nordeBexItem)
            .also {
                pendingContentRepository.deletePendingContent(nordeBexItem.requireId())
            }.let { nordeBexItem ->
                updatePendingContentItem(nordeBexItem, nordeBexItem.requireSpaceId())
            }
    }

    override suspend fun createAlbumContentItems(
        spaceId: String,
        albumNordeBexItemId: String,
        nordeBexItems: List<NordeBexItem>
    ): List<NordeBexItem> {
        return albumContentsRepository.createAlbumContentItems(
            spaceId,
            albumNordeBexItemId,
            nordeBexItems
        ).let { items -> updatePendingContentItems(items, spaceId) }
    }

    override fun observeNordeBexItem(
        spaceId: String,
        nordeBexItemId: String,
        source: DataSource
    ): Flow<NordeBexItem> {
        // filterNotNull drops emissions while the item is missing, and combine also waits for the
        // first pending-content emission. A pending record that disappears clears the item's uri.
        return combine(
            spaceContentsRepository.observeNordeBexItem(
                spaceId,
                nordeBexItemId,
                source
            ).filterNotNull(),
            pendingContentRepository.observePendingContent(nordeBexItemId)
        ) { item, pendingContent ->
            val localUri = pendingContent?.localUri
            item.copy(localUri = localUri)
        }.flowOn(Dispatchers.Default)
            .flatMapLatest { nordeBexItem ->
                flowOf(
                    listOf(nordeBexItem)
                        .populateScheduledItems(nordeBexItem.requireSpaceId(), source)
                        .single()
                )
            }
    }

    /**
     * Emits the item, then the item with its publish integration filled in; see populatePublishInfo.
     */
    internal fun populatePublishInfoFlow(nordeBexItem: NordeBexItem, dataSource: DataSource): Flow<NordeBexItem> =
        flow { populatePublishInfo(nordeBexItem, this@SpaceRepositoryImpl, dataSource) }

    /**
     * The full list, each item without a local uri taking the one its twin (same id) carries in
     * the limited list.
     */
    internal fun mergeContentUris(
        limitedItems: List<NordeBexItem>,
        unlimitedItems: List<NordeBexItem>
    ): List<NordeBexItem> = unlimitedItems.map { item ->
        if (item.localUri != null) item
        else item.copy(localUri = limitedItems.firstOrNull { it.id == item.id }?.localUri)
    }

    override suspend fun setNordeBexOrder(spaceId: String, idBefore: String, idAfter: String) {
        // The two ids are passed to setUploadId in the order given.
        spaceContentsRepository.setUploadId(spaceId, idBefore, idAfter)
    }
}
