package billing2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Registers a purchase listener for the producer and unregisters it once the flow is closed.
internal class BillingStateFlowLambda(
    private val googleBilling: GoogleBilling,
) {
    suspend operator fun invoke(
        scope: ProducerScope<GoogleBilling.PurchaseState>,
    ) {
        val listener: PurchaseUpdateListener = PurchaseUpdateListener(scope)
        googleBilling.purchaseListeners.add(listener)
        // Suspends until the flow is closed or its collector cancels. Removing the listener here
        // keeps closed producers out of purchaseListeners.
        scope.awaitClose {
            googleBilling.purchaseListeners.remove(listener)
        }
    }
}
