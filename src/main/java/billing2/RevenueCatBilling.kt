/*
 * Loads subscription products and the user's active subscriptions through the RevenueCat Purchases
 * singleton and serves them as a SubscriptionBilling. connect must run first: it fills
 * monthlyDetails and yearlyDetails from the current offering and sets subscribedState from
 * purchaser info. The two getters convert the stored details with toSubscription and throw while
 * the matching field is still null.
 */
package billing2

import billing2.SubscriptionBilling.BillingCancellationException
import billing2.SubscriptionBilling.Subscription
import billing2.SubscriptionBilling.SubscriptionPeriod
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getPurchaserInfoWith
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.Logger2

class RevenueCatBilling : SubscriptionBilling {

    /**
     * Starts as false and changes only when the purchaser info callback succeeds; as a StateFlow
     * it hands each new collector the latest value.
     */
    private val subscribedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var monthlyDetails: SubscriptionDetails? = null
    private var yearlyDetails: SubscriptionDetails? = null

    override fun observeSubscribed(): Flow<Boolean> {
        return subscribedState
    }

    /**
     * Pairs the store's SkuDetails with the free-trial flag; connect always sets the flag to true.
     */
    data class SubscriptionDetails(
        val details: SkuDetails,
        val isFreeTrialAvailable: Boolean,
    )

    override fun getMonthlySubscription(): Subscription {
        return monthlyDetails?.toSubscription().requireNotNull()
    }

    override suspend fun subscribe(period: SubscriptionPeriod): Boolean {
        return false
    }

    override suspend fun connect() {
        withContext(context = Dispatchers.IO) {
            // Bridges the callback API into a suspension; on error it resumes with
            // BillingCancellationException, a CancellationException subtype, so callers that catch
            // cancellation also catch this failure.
            val offerings = suspendCoroutine<Offerings> { continuation ->
                Purchases.sharedInstance.getOfferingsWith(
                    onSuccess = { offerings ->
                        continuation.resume(value = offerings)
                    },
                    onError = {
                        continuation.resumeWithException(exception = BillingCancellationException(message = it.message))
                    },
                )
            }
            // With no current offering nothing is stored, packages with other SKUs are skipped,
            // and a repeated SKU overwrites the earlier entry.
            offerings.current?.availablePackages?.forEach { packageInfo ->
                when (packageInfo.product.sku) {
                    "la.unum.design.subscription.month" -> {
                        monthlyDetails = SubscriptionDetails(
                            details = packageInfo.product,
                            isFreeTrialAvailable = true,
                        )
                    }

                    "la.unum.design.subscription.year" -> {
                        yearlyDetails = SubscriptionDetails(
                            details = packageInfo.product,
                            isFreeTrialAvailable = true,
                        )
                    }
                }
            }
            // This call is not awaited, so subscribedState can change after connect has returned.
            Purchases.sharedInstance.getPurchaserInfoWith(
                onSuccess = {
                    Logger2.error("Purchase info: $it")
                    subscribedState.value = it.activeSubscriptions.any { sku ->
                        sku == "la.unum.design.subscription.month" ||
                            sku == "la.unum.design.subscription.year"
                    }
                },
            )
        }
    }

    override fun getYearlySubscription(): Subscription {
        return yearlyDetails?.toSubscription().requireNotNull()
    }

    /**
     * Throws IllegalStateException through checkNotNull when the receiver is null, for example
     * when the subscription is requested before connect found that package.
     */
    fun <T> T?.requireNotNull(): T {
        return checkNotNull(value = this) {
            "Couldn't get value of $this"
        }
    }

    fun SubscriptionDetails.toSubscription(): Subscription {
        val skuDetails = details
        val productId = skuDetails.sku
        val price = skuDetails.price
        // Converts micros to units, so 9_990_000 micros becomes 9.99.
        val priceAmount = skuDetails.priceAmountMicros / 1_000_000.0
        val currency = skuDetails.priceCurrencyCode
        return Subscription(
            id = productId,
            price = price,
            priceValue = priceAmount,
            currency = currency,
            trialDuration = when (productId) {
                "la.unum.design.subscription.year" -> SubscriptionPeriod.YEARLY
                "la.unum.design.subscription.month" -> SubscriptionPeriod.MONTHLY
                else -> throw IllegalArgumentException("Unknown sku $productId")
            },
            isFreeTrialAvailable = isFreeTrialAvailable,
        )
    }

    override fun hasActiveSubscription(): Boolean {
        return false
    }

}
