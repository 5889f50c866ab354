/*
 * Wraps a SpaceRepository in one read-only public property.
 */
package app.usecase2

import app.domain.repository.SpaceRepository

class SpaceRepositoryHolder(val spaceRepository: SpaceRepository)
