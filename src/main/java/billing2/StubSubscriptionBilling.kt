/*
 * Implements SubscriptionBilling with fixed values, needing no connection or store.
 */
package billing2

import billing2.SubscriptionBilling.Subscription
import billing2.SubscriptionBilling.SubscriptionPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Fixed answers with no store behind it. The flow always reports subscribed, while
 * hasActiveSubscription and subscribe always return false.
 */
class StubSubscriptionBilling : SubscriptionBilling {
    /**
     * flowOf emits a single true and then completes, so a collector gets no later updates.
     */
    private val subscribed: Flow<Boolean> = flowOf(true)

    /**
     * Both fixed plans use priceValue 1.0, whatever their price string says, and neither offers a
     * free trial.
     */
    private val monthlySubscription: Subscription = Subscription(
        id = "",
        price = "9",
        priceValue = 1.0,
        currency = "USD",
        trialDuration = SubscriptionPeriod.MONTHLY,
        isFreeTrialAvailable = false,
    )
    private val yearlySubscription: Subscription = Subscription(
        id = "",
        price = "99",
        priceValue = 1.0,
        currency = "USD",
        trialDuration = SubscriptionPeriod.YEARLY,
        isFreeTrialAvailable = false,
    )

    override fun observeSubscribed(): Flow<Boolean> {
        return subscribed
    }

    override fun getMonthlySubscription(): Subscription {
        return monthlySubscription
    }

    override fun getYearlySubscription(): Subscription {
        return yearlySubscription
    }

    override fun hasActiveSubscription(): Boolean {
        return false
    }

    override suspend fun subscribe(period: SubscriptionPeriod): Boolean {
        return false
    }

    /**
     * Does nothing, so calling connect is optional here and the getters work straight away.
     */
    override suspend fun connect() {

    }

}
