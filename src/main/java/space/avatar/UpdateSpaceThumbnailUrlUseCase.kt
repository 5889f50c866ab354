package space.avatar

import app.domain.repository.SpaceRepository

/**
 * Holds the repository through which a space's thumbnail URL gets written.
 */
class UpdateSpaceThumbnailUrlUseCase(
    val spaceRepository: SpaceRepository,
)
