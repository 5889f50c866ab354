package app.grid3

import app.account.repository.ItemCountSource
import app.provider2.SubscriptionUseCase
import app.repository.ImageLoader
import app.domain.repository.SpaceRepository
import billing.getLayoutType

/**
 * Use case that tells whether the user can shift the space.
 */
class GetCanShiftsUseCase(
  private val shiftCyclesRepository: ImageLoader,
  private val dynamicVariablesRepository: ItemCountSource,
  private val subscriptionUseCase: SubscriptionUseCase,
  private val spaceRepository: SpaceRepository
) {
  /**
   * Returns true if the user is subscribed, has used fewer shift cycles than allowed, or the
   * space's shift offset is past the start and before the end of its layout.
   * Otherwise returns false.
   */
  suspend operator fun invoke(): Boolean {
    // Subscribed users can always shift
    if (subscriptionUseCase()) return true

    // Used shift cycles are still below the allowed count
    if (shiftCyclesRepository.shiftCycles < dynamicVariablesRepository.totalCount) {
      return true
    }

    // Otherwise the user can shift only while the space's shift offset is non-zero
    // and below the end of the layout
    val space = spaceRepository.getCurrentSpace()
    // No space means no shift. Offset zero is the start position, so a free user over the cycle
    // limit can only continue a shift already begun. For example, with a layout end of 3, offsets
    // 1 and 2 allow shifting.
    return (space != null
      && space.shiftOffset != 0
      && space.shiftOffset < space.getLayoutType())
  }
}
