/*
 * Returns the repository's selected space id unchanged, including null.
 */
package app.usecase2

import app.domain.repository.SpaceRepository

class CurrentSpaceIdUseCase(private val spaceRepository: SpaceRepository) {
  operator fun invoke(): String? = spaceRepository.getSelectedSpaceId()
}
