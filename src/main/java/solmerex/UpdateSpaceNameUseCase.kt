/*
 * Renames the repository's current space to the given name, and does nothing when there is no
 * current space.
 */
package solmerex

import app.domain.repository.SpaceRepository

class UpdateSpaceNameUseCase(
    private val spaceRepository: SpaceRepository,
) {
    suspend operator fun invoke(spaceName: String) {
        spaceRepository.getCurrentSpace()?.let { space ->
            spaceRepository.updateSpaceName(spaceId = space.id, name = spaceName)
        }
    }
}
