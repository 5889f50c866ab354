/*
 * Records a Google Play subscription token. Unless the stored plan already carries the same Google
 * token, it applies an Elite plan locally, then sends the product and token to the payment
 * repository.
 */
package app.provider2

import app.account.repository.SpaceSyncRepository
import app.account.repository.SyncRepository
import app.purchase.Plan
import app.purchase.PurchaseSource
import logging.Logger2

class UpdateSubscriptionTokenUseCase(
    private val paymentRepository: SpaceSyncRepository,
    private val mutablePlanRepository: SyncRepository
) {

    suspend operator fun invoke(productId: String, token: String) {
        val isAlreadyUpdated = isTokenAlreadyUpdated(token)
        if (isAlreadyUpdated) {
            return
        }

        Logger2.info("Updating elite plan token")
        mutablePlanRepository.applySync(Plan.Elite(PurchaseSource.Google(token)))
        paymentRepository.updateEliteSubscriptionToken(productId, token)
    }

    private suspend fun isTokenAlreadyUpdated(token: String): Boolean {
        // Uses the repository's default for the update flag
        return when (val plan = paymentRepository.loadSpaces()) {
            Plan.Free -> false
            is Plan.Elite -> {
                val purchasedVia = plan.purchasedVia
                // Example: a stored Elite plan with Google token "abc" and incoming token "abc"
                // skips the update. Token "xyz", a non-Google source or a Free plan triggers it.
                purchasedVia is PurchaseSource.Google && purchasedVia.purchaseToken == token
            }
        }
    }

}
