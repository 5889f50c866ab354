/*
 * Wraps a Room-backed pending-content store and adds cleanup to deletions: before rows are
 * removed, each record's persisted read URI permission is released and the matching file in the
 * app's files directory is deleted. Records are read before their rows are deleted because the URI
 * and file name come only from the stored record. All other methods pass straight through.
 */
package app.repository

import android.content.Context
import android.content.Intent
import app.domain.repository.PendingContentRepository
import app.pendingcontent.RoomsPendingContentRepository
import kotlinx.coroutines.flow.Flow
import upload.pending.PendingContent

class PendingContentRepositoryImpl(
    private val repository: RoomsPendingContentRepository,
    private val context: Context
) : PendingContentRepository {
    /**
     * A missing id skips cleanup, but the row delete still runs.
     */
    override suspend fun deletePendingContent(id: String) {
        repository
            .getPendingContent(id)
            ?.let(::releaseUriAndDeleteFile)
        repository.deletePendingContent(id)
    }

    override suspend fun deletePendingContents(ids: List<String>) {
        // mapNotNull drops ids with no stored record, so only the records that are found get
        // cleaned up before the batch delete.
        ids.mapNotNull {
            repository.getPendingContent(it)
        }.forEach(::releaseUriAndDeleteFile)
        repository.deletePendingContents(ids)
    }

    override fun observePendingContents(): Flow<List<PendingContent>> =
        repository.getCachedPendingContents(null)

    fun releaseUriAndDeleteFile(pendingContent: PendingContent) {
        // runCatching swallows a failed release, such as when no persisted grant exists, so the
        // file deletion below still runs.
        runCatching { context.contentResolver.releasePersistableUriPermission(pendingContent.localUri, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        // Only top-level files are searched, matched by the URI's last path segment; a null
        // listing or a failed delete is ignored.
        context.filesDir.listFiles()?.firstOrNull {
            it.name == pendingContent.localUri.lastPathSegment
        }?.delete()
    }

    /**
     * Same order as the single delete, applied to every item of the space.
     */
    suspend fun deleteSpacePendingContent(spaceId: String) {
        repository.getPendingContentItems(spaceId).forEach(::releaseUriAndDeleteFile)
        repository.deleteSpacePendingContents(spaceId)
    }

    override suspend fun getPendingContent(id: String): PendingContent? =
        repository.getPendingContent(id)

    suspend fun getPendingContentItems(spaceId: String): List<PendingContent> =
        repository.getPendingContentItems(spaceId)

    fun getCachedPendingContents(spaceId: String?): Flow<List<PendingContent>> =
        repository.getCachedPendingContents(spaceId)

    fun observePendingContent(id: String): Flow<PendingContent?> =
        repository.observePendingContent(id)

    suspend fun createPendingContent(pendingContent: PendingContent) =
        repository.createPendingContent(pendingContent)

    suspend fun createPendingContents(pendingContents: List<PendingContent>) =
        repository.createPendingContents(pendingContents)
}
