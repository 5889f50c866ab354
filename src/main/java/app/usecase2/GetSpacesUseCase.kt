/*
 * Exposes the repository's flow of all spaces for a chosen data source.
 */
package app.usecase2

import app.account.repository.DataSource
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.space.Space
import app.domain.repository.SpaceRepository

class GetSpacesUseCase(private val spaceRepository: SpaceRepository) {
  /**
   * Callers that omit source get DataSource.Default, and the flow is returned unchanged.
   */
  fun getSpaces(source: DataSource = DataSource.Default): Flow<List<Space>> = spaceRepository.observeAllSpaces(source)
}
