/*
 * Wraps one space repository reference in a plain value-holding class.
 */
package app.grid3

import app.domain.repository.SpaceRepository

class SpaceRepositoryProvider(
    val spaceRepository: SpaceRepository
)
