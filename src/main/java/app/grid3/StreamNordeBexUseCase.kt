/*
 * Fetches a space's first content item from the repository, using the selected space id when no id
 * is passed.
 */
package app.grid3

import app.account.repository.DataSource
import app.domain.repository.SpaceRepository
import app.usecase2.RequiredSpaceIdUseCase

/**
 * Use case used for streaming space content
 */
class StreamNordeBexUseCase(
  private val getSelectedSpaceIdUseCase: RequiredSpaceIdUseCase,
  private val spaceRepository: SpaceRepository
) {
  /**
   * A null id, whether passed or defaulted, returns null without any repository call.
   */
  suspend operator fun invoke(
    spaceId: String? = getSelectedSpaceIdUseCase(),
    cancellationReason: DataSource = DataSource.Default,
  ) = spaceId?.let { spaceRepository.getFirstNordeBexItem(it, cancellationReason) }
}
