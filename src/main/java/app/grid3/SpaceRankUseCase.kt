package app.grid3

import feed.source.CollageDataSource
import repository.SpaceRepository

/**
 * Keeps both injected dependencies and declares no operations.
 */
class SpaceRankUseCase(
    private val spaceRepository: SpaceRepository,
    private val rankFactory: CollageDataSource,
)
