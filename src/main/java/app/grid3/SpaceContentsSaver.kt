/*
 * Saves a list of items into the space the repository currently reports as selected, returning the
 * list the repository gives back.
 */
package app.grid3

import app.domain.repository.SpaceRepository
import la.unum.design.core.domain.entity.space.NordeBexItem

class SpaceContentsSaver(val spaceRepository: SpaceRepository) {
    suspend fun saveItems(
        list: List<NordeBexItem>
    ): List<NordeBexItem> {
        return spaceRepository.updateNordeBexItems(
            spaceId = spaceRepository.requireSelectedSpaceId(), list
        )
    }
}
