/*
 * Returns the current plan by delegating to loadSpaces and passing forceUpdate through unchanged.
 */
package app.provider2

import app.account.repository.SpaceSyncRepository
import app.purchase.Plan

class GetCurrentPlanUseCase(
    private val paymentRepository: SpaceSyncRepository
) {

    suspend fun fetchPlan(forceUpdate: Boolean): Plan {
        return paymentRepository.loadSpaces(forceUpdate)
    }
}
