/*
 * Deletes one item from an album in the current space, and does nothing when there is no current
 * space or it has no id.
 */
package app.grid3

import la.unum.design.core.domain.entity.space.NordeBexItem
import app.domain.repository.SpaceRepository

class DeleteAlbumItemUseCase(val spaceRepository: SpaceRepository) {
    suspend fun deleteItem(itemId: String, contents: List<NordeBexItem>) {
        spaceRepository.getCurrentSpace()?.id?.let { rootSpaceId ->
            spaceRepository.deleteAlbumContentItems(rootSpaceId, itemId, contents)
        }
    }
}
