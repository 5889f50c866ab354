/*
 * Builds a subscription-type query for every SKU in GoogleBilling.subscriptionSkus and suspends
 * until the billing client's callback answers.
 */
package billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Queries the details of the subscription SKUs and suspends until the billing client answers.
internal class SkuQueryLambda(
    private val googleBilling: GoogleBilling,
) {
    /**
     * Declared as Any?, but the resumed value is always a SkuDetailsResult built from the
     * callback's result and details, so callers must cast it.
     */
    suspend operator fun invoke(
        scope: CoroutineScope,
    ): Any? {
        val baseClient: BillingClient = googleBilling.billingClient
        // The ArrayList constructor copies the shared list before it goes to the builder.
        val subscriptionSkus: MutableList<String?> =
            ArrayList(GoogleBilling.subscriptionSkus)
        val params: SkuDetailsParams.Builder = SkuDetailsParams.newBuilder()
        params.setType("subs")
        params.setSkusList(subscriptionSkus)
        return suspendCoroutine<Any?> { cont ->
            baseClient.querySkuDetailsAsync(
                params.build(),
            ) { billingResult, skuDetails -> cont.resume(SkuDetailsResult(billingResult, skuDetails)) }
        }
    }
}
