/*
 * Gives the selected space id, and throws IllegalStateException when the repository returns null.
 */
package app.usecase2

import app.domain.repository.SpaceRepository

class RequiredSpaceIdUseCase(private val spaceRepository: SpaceRepository) {
    operator fun invoke(): String =
        spaceRepository.getSelectedSpaceId() ?: error("Space is not yet selected")
}
