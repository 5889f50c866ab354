package app.grid3

import app.domain.repository.SpaceRepository

/**
 * Carries the repository that the grid's swap writes the exchanged ranks to.
 */
class SwapContentUseCase(val spaceRepository: SpaceRepository)
