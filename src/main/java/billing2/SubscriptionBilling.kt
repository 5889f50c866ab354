/*
 * Declares the billing contract shared by the RevenueCat and stub implementations, along with the
 * plan period, the plan data and the error type used on failure.
 */
package billing2

import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException

interface SubscriptionBilling {

    enum class SubscriptionPeriod {
        MONTHLY, YEARLY
    }

    data class Subscription(
        val id: String,
        val price: String,
        val priceValue: Double,
        val currency: String,
        val trialDuration: SubscriptionPeriod,
        val isFreeTrialAvailable: Boolean,
    )

    fun observeSubscribed(): Flow<Boolean>

    fun getMonthlySubscription(): Subscription

    fun getYearlySubscription(): Subscription

    suspend fun subscribe(period: SubscriptionPeriod): Boolean

    fun hasActiveSubscription(): Boolean

    suspend fun connect()

    /**
     * As a CancellationException subtype, it is caught by handlers written for cancellation.
     */
    class BillingCancellationException(
        message: String
    ) : CancellationException(message)

}
