/*
 * Holds a space repository and adds no behaviour of its own.
 */
package app.grid3

import app.domain.repository.SpaceRepository

class SpaceRepositoryHolder(val spaceRepository: SpaceRepository) {
}
