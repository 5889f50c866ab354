/*
 * Passes a chosen space id straight to the space repository's selection.
 */
package app.usecase2

import app.domain.repository.SpaceRepository

class SpaceSelector(
    private val spaceRepository: SpaceRepository,
) {

    fun selectSpace(spaceId: String) {
        spaceRepository.selectSpace(spaceId)
    }
}
