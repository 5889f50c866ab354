/*
 * Pushes purchases to RevenueCat only when its customer info has no active entitlements and a
 * Google Billing subscription query returns purchases. invoke checks RevenueCat first and only
 * then opens a short-lived billing connection. Errors other than cancellation are logged, not
 * propagated.
 */
package app.usecase2

import android.content.Context
import app.provider2.BillingConnector
import app.provider2.NoOpCallback
import app.lifecycle.ProcessCoroutineScope
import com.android.billingclient.api.BillingClient
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SyncRevenueCatUseCase(
    private val context: Context,
    private val connectGoogleBillingUseCase: BillingConnector,
    private val revenueCatInstance: RevenueCatInstance,
    val scope: ProcessCoroutineScope,
) {
    
    suspend operator fun invoke() {
        try {
            // A null instance skips the sync, and only a log line is written.
            val instance = revenueCatInstance.get()
            if(instance != null) {
                withContext(Dispatchers.IO) {
                    // Only push purchases to RevenueCat when it knows none but Google Billing has some
                    if(!hasPurchasesOnRevenueCat() && hasPurchasesOnGoogleBilling()) {
                        Logger2.log("Syncing purchases")
                        instance.syncPurchases()
                    }
                }
            } else {
                Logger2.log("RevenueCat is turned off. Aborting billing sync")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.error(e, "Failed to sync RevenueCat")
        }
    }

    private suspend fun hasPurchasesOnGoogleBilling(): Boolean {
        // The connection is ended in finally, so it closes even when the query throws.
        val client = connectGoogleBillingUseCase.connect(context, NoOpCallback.INSTANCE)
        try {
            val activeGoogleBillingPurchases = client.queryPurchases(BillingClient.SkuType.SUBS)
            // A null purchase list counts as no purchases.
            return activeGoogleBillingPurchases.purchasesList?.isNotEmpty() == true
        } finally {
            client.endConnection()
        }
    }

    private suspend fun hasPurchasesOnRevenueCat(): Boolean {
        // Bridges the callback API into a suspend call that resumes with the customer info on
        // success.
        val customerInfo = suspendCoroutine<CustomerInfo> { continuation ->
            Purchases.sharedInstance.getCustomerInfoWith(
                onSuccess = { customerInfo -> continuation.resume(customerInfo) }
            )
        }
        return customerInfo.entitlements.active.isNotEmpty()
    }
}
