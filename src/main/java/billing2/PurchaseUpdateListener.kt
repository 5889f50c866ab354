package billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.channels.ProducerScope

/** Sends each purchases update, with its response code, to the producer of a purchase flow. */
internal class PurchaseUpdateListener(
    private val scope: ProducerScope<GoogleBilling.PurchaseState>,
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        scope.trySend(GoogleBilling.PurchaseState(billingResult.responseCode, purchases ?: emptyList()))
    }
}
