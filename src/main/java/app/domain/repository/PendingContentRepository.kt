package app.domain.repository

import kotlinx.coroutines.flow.Flow
import upload.pending.PendingContent

/**
 * Local files of items whose upload has not finished (implemented by
 * app.repository.PendingContentRepositoryImpl over app.pendingcontent.RoomsPendingContentRepository).
 */
interface PendingContentRepository {
    suspend fun deletePendingContent(id: String)

    suspend fun deletePendingContents(ids: List<String>)

    fun observePendingContents(): Flow<List<PendingContent>>

    suspend fun getPendingContent(id: String): PendingContent?
}
