/*
 * Deletes a space, then clears the selection if that space was selected, so no selection is left
 * pointing at it.
 */
package app.grid3

import app.domain.repository.SpaceRepository

class DeleteSpaceUseCase(val spaceRepository: SpaceRepository) {
    suspend fun deleteSpace(rootSpaceId: String) {
        spaceRepository.deleteSpace(rootSpaceId)
        if (spaceRepository.getSelectedSpaceId() == rootSpaceId) {
            spaceRepository.selectSpace(null)
        }
    }
}
