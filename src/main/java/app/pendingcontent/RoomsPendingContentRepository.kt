/*
 * Stores pending upload items in a local database and converts between model objects and entities
 * in both directions. Single-item deletes and reads switch to the IO dispatcher themselves. The
 * create and space-delete operations hand off to small coroutine classes that call back into this
 * repository's database and toEntity. Observed lists are cached per space id, with null meaning
 * all items. They are shared through stateInFlow on the process scope and removed from the cache
 * when they complete.
 */
package app.pendingcontent

import android.net.Uri
import app.lifecycle.ProcessCoroutineScope
import app.pending.PendingContentDto
import billing.stateInFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import la.unum.design.local.rooms.Database
import app.domain.repository.PendingContentRepository
import upload.pending.PendingContent

// Repository for pending upload items
class RoomsPendingContentRepository(
    val database: Database,
    private val scope: ProcessCoroutineScope
) : PendingContentRepository {

    /**
     * Keyed by space id, with the null key holding the flow over every item.
     */
    private val flowCache = mutableMapOf<String?, Flow<List<PendingContent>>>()

    override suspend fun deletePendingContent(id: String) {
        withContext(Dispatchers.IO) {
            database.dao().removeItem(id)
        }
    }

    override suspend fun deletePendingContents(ids: List<String>) {
        withContext(Dispatchers.IO) {
            database.dao().deleteItems(ids)
        }
    }

    override fun observePendingContents(): Flow<List<PendingContent>> {
        return getCachedPendingContents(null)
    }

    override suspend fun getPendingContent(id: String): PendingContent? {
        return withContext(Dispatchers.IO) {
            database.dao().getItem(id)?.let { toPendingContent(it) }
        }
    }

    /**
     * Unlike the other reads, this runs on the caller's context with no dispatcher switch.
     */
    suspend fun getPendingContentItems(spaceId: String): List<PendingContent> {
        return database.dao().loadItems(spaceId).map { toPendingContent(it) }
    }

    suspend fun createPendingContent(item: PendingContent) =
        CreatePendingContentCoroutine(this, item, item.spaceId)()

    /** The items all belong to one space, the first item's. */
    suspend fun createPendingContents(items: List<PendingContent>) =
        CreatePendingContentsCoroutine(this, items, items.first().spaceId)()

    suspend fun deleteSpacePendingContents(spaceId: String) =
        DeleteSpacePendingContentCoroutine(this, spaceId)()

    fun observePendingContent(id: String): Flow<PendingContent?> =
        MappedPendingItemFlow(database.dao().observeItem(id), this)

    /**
     * Repeated calls with the same space id return the same shared flow until it completes, and
     * each list emission is mapped to models on the Default dispatcher.
     */
    fun getCachedPendingContents(spaceId: String?): Flow<List<PendingContent>> {
        return flowCache.getOrPut(spaceId) {
            val flow = if (spaceId != null) {
                database.dao().observeItems(spaceId).map { list -> list.map { toPendingContent(it) } }
            } else {
                database.dao().observeAll().map { list -> list.map { toPendingContent(it) } }
            }
            // The cached flow drops itself from the cache once it completes
            flow.onCompletion {
                // Removing the entry lets the next call build a fresh flow instead of returning a
                // finished one.
                flowCache.remove(spaceId)
            }.flowOn(Dispatchers.Default).stateInFlow(scope)
        }
    }

    // Entity conversion
    fun toEntity(item: PendingContent, spaceId: String): PendingContentDto {
        return PendingContentDto(
            item.nordeBexItemId,
            item.localUri.toString(),
            item.createAt,
            spaceId
        )
    }

    fun toPendingContent(entity: PendingContentDto): PendingContent {
        // Inverse of toEntity: the stored uri string is parsed back into a Uri.
        return PendingContent(entity.spaceId, entity.nordeBexItemId, Uri.parse(entity.localUri), entity.createdDate)
    }
}
