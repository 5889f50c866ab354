/*
 * Downgrades the locally applied plan to Free when a freshly fetched plan shows an Elite
 * subscription bought through Google. Other plans are left untouched.
 */
package app.provider2

import app.account.repository.SpaceSyncRepository
import app.account.repository.SyncRepository
import app.purchase.Plan
import app.purchase.PurchaseSource
import logging.Logger2

class NotifyFreePlanUseCase(
    private val paymentRepository: SpaceSyncRepository,
    private val mutablePlanRepository: SyncRepository,
    private val getPlanUseCase: GetCurrentPlanUseCase
) {

    suspend operator fun invoke() {
        if (isGoogleElite()) {
            Logger2.info("Downgrading plan to free")
            // Spaces are refreshed before the local plan is set to Free.
            paymentRepository.refreshSpaces()
            mutablePlanRepository.applySync(Plan.Free)
        }
    }

    private suspend fun isGoogleElite(): Boolean {
        // An Elite plan bought through any source other than Google does not count, so no
        // downgrade happens.
        return when (val plan = getPlanUseCase.fetchPlan(true)) {
            is Plan.Elite -> plan.purchasedVia is PurchaseSource.Google
            Plan.Free -> false
        }
    }
}
