package app.usecase2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import la.unum.design.core.domain.entity.space.Space
import app.domain.repository.SpaceRepository

/** Observes the currently selected [Space], optionally suppressing successive duplicates. */
class ObserveSpaceUseCase(private val spaceRepository: SpaceRepository) {
  /** Streams the selected space; set [distinct] to `false` to receive repeated emissions. */
  fun observe(distinct: Boolean = true): Flow<Space?> = spaceRepository.observeCurrentSpace().let {
    // Compares by id only, so changes to other fields of the same space are dropped.
    if (distinct) it.distinctUntilChangedBy { space -> space?.id } else it
  }
}
