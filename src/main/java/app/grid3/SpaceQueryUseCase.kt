/*
 * Exposes a SpaceRepository as a public property and defines no operations of its own.
 */
package app.grid3

import app.domain.repository.SpaceRepository

class SpaceQueryUseCase(
    val spaceRepository: SpaceRepository
)
