/*
 * Decides whether more grids may be added. A subscriber always can; anyone else can only while the
 * current space size plus the count stays within pendingCount.
 */
package app.grid3

import app.provider2.SubscriptionUseCase
import app.account.repository.ItemCountSource as GetMaxFreeGridsUseCase

class CanAddMoreGridUseCase(
    private val subscriptionUseCase: SubscriptionUseCase,
    private val getCurrentSpaceSize: GetCurrentSpaceSize,
    private val getMaxFreeGridsUseCase: GetMaxFreeGridsUseCase,
) {
    suspend fun canAddMore(count: Int = 1): Boolean {
        if (subscriptionUseCase()) {
            return true
        }

        val size = getCurrentSpaceSize()
        // For example, size 3 and count 1 against a limit of 4 gives 4 <= 4, which is true, while
        // a count of 2 gives false.
        return size + count <= getMaxFreeGridsUseCase.pendingCount
    }
}
