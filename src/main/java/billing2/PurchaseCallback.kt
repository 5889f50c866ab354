package billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** The billing client's purchases listener: forwards each update to the listeners of [googleBilling]. */
internal class PurchaseCallback(
    private val googleBilling: GoogleBilling,
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        googleBilling.purchaseListeners.forEach { it.onPurchasesUpdated(billingResult, purchases) }
    }
}
