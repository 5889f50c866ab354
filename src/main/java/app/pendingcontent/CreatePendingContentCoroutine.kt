/*
 * Converts one pending item to an entity under the given space id and saves it to the database.
 */
package app.pendingcontent

import upload.pending.PendingContent

class CreatePendingContentCoroutine(private val repository: RoomsPendingContentRepository, private val item: PendingContent, private val spaceId: String) {
    suspend operator fun invoke() {
        repository.database.dao().saveItem(repository.toEntity(item, spaceId))
    }
}
