package app.grid3

import repository.SpaceRepository

/**
 * Keeps only the injected repository and declares no operations.
 */
class SpaceListUseCase(private val spaceRepository: SpaceRepository)
