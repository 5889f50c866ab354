/*
 * Converts every item to an entity tagged with the one given space id, in place of each item's
 * own, and saves them in one batch call.
 */
package app.pendingcontent

import upload.pending.PendingContent

class CreatePendingContentsCoroutine(private val repository: RoomsPendingContentRepository, private val items: List<PendingContent>, private val spaceId: String) {
    suspend operator fun invoke() {
        val dao = repository.database.dao()
        val entities = items.map { repository.toEntity(it, spaceId) }
        dao.saveItems(entities)
    }
}
