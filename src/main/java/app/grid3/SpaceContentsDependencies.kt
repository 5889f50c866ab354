/*
 * Groups the selected-space observer and space repository into one value holder.
 */
package app.grid3

import app.domain.repository.SpaceRepository
import app.usecase2.ObserveSpaceUseCase

class SpaceContentsDependencies(
    val getSelectedSpaceUseCase: ObserveSpaceUseCase,
    val spaceRepository: SpaceRepository,
)
