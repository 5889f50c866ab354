/*
 * Passes the space id to the data-access object's deleteItem call.
 */
package app.pendingcontent

class DeleteSpacePendingContentCoroutine(private val repository: RoomsPendingContentRepository, private val spaceId: String) {
    suspend operator fun invoke() {
        repository.database.dao().deleteItem(spaceId)
    }
}
