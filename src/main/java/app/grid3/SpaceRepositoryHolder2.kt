/*
 * Holds a single space repository reference as a plain value holder.
 */
package app.grid3

import app.domain.repository.SpaceRepository

class SpaceRepositoryHolder2(val spaceRepository: SpaceRepository)
