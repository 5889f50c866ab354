package app.grid3

import repository.SpaceRepository

/**
 * Keeps only the injected repository and declares no operations.
 */
class SpaceQueryUseCase(
    private val spaceRepository: SpaceRepository
)
