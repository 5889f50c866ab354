package app.grid3

import app.domain.repository.SpaceRepository

/**
 * Use case used for getting current space's size
 */
class GetCurrentSpaceSize(
  private val spaceRepository: SpaceRepository
) {
  /**
   * Returns 0 when no space is selected rather than failing.
   */
  suspend operator fun invoke(): Int = spaceRepository.getSelectedSpaceId()
    ?.let { spaceRepository.countSpaceContents(it) }
    ?: 0
}
