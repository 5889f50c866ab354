/*
 * Exposes a SpaceRepository and a module-internal CollageDataSource and defines no operations of
 * its own.
 */
package app.grid3

import feed.source.CollageDataSource
import app.domain.repository.SpaceRepository

class SpaceRankUseCase(
    val spaceRepository: SpaceRepository,
    internal val rankFactory: CollageDataSource,
)
