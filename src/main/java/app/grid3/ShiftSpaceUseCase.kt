package app.grid3

import app.repository.ImageLoader
import app.domain.repository.SpaceRepository
import billing.getLayoutType

/**
 * Use case used for shifting space.
 * A shift advances the space's shift offset by one, wrapping back to zero at the end of the
 * layout, and updates the number of used shift cycles.
 */
class ShiftSpaceUseCase(
  private val spaceRepository: SpaceRepository,
  private val shiftCyclesRepository: ImageLoader
) {
  suspend operator fun invoke() {
    val space = spaceRepository.getCurrentSpace()
    // Nothing is changed when there is no space.
    if (space != null) {
      // Space is already shifted but no shift cycle has been counted yet.
      if (space.shiftOffset > 0 && shiftCyclesRepository.shiftCycles == 0) {
        // A nonzero offset means a shift already began, so the count is raised to at least 1.
        shiftCyclesRepository.shiftCycles = 1
      }

      // Shifting from the start position counts one more shift cycle
      if (space.shiftOffset == 0) {
        shiftCyclesRepository.shiftCycles += 1
      }

      // With a layout end of 3, offsets run 0, 1, 2, 0; only leaving 0 adds a cycle.
      val offset = space.shiftOffset + 1
      // Shift offset resets back to zero when the next offset reaches the end.
      val shiftOffset = if (offset >= space.getLayoutType()) 0 else offset

      spaceRepository.setSpaceSortOrder(space.id, shiftOffset)
    }
  }
}
