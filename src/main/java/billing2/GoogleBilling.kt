/*
 * Connects the Play Billing client, loads the monthly and yearly subscription products with their
 * current purchases and trial eligibility, runs the purchase flow, and reports the user's plan to
 * backend use cases. connect() must run first: it assigns billingClient, fills monthlyDetails and
 * yearlyDetails, and only then sets billingReady, which subscribe() and the getters rely on. A
 * purchase goes from launchBillingFlow to a callbackFlow that delivers the first PurchaseState;
 * that state replaces the matching cached details, triggers updateRepositoryState and acknowledges
 * purchases. updateRepositoryState reports nothing until both monthly and yearly details are
 * present.
 */
package billing2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.provider2.BillingConnector
import app.provider2.NotifyFreePlanUseCase
import app.provider2.UpdateSubscriptionTokenUseCase
import app.usecase2.SyncRevenueCatUseCase
import billing2.SubscriptionBilling.Subscription
import billing2.SubscriptionBilling.SubscriptionPeriod
import billing.formatResponseCode
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchaseHistory
import java.time.Duration
import java.time.Period
import java.time.format.DateTimeParseException
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Google billing as a billing service.
 */
class GoogleBilling(
    private val activity: AppCompatActivity,
    private val updateSubscriptionTokenUseCase: UpdateSubscriptionTokenUseCase,
    private val notifyFreePlanUseCase: NotifyFreePlanUseCase,
    private val connectGoogleBillingUseCase: BillingConnector,
    private val syncRevenueCatUseCase: SyncRevenueCatUseCase
) : SubscriptionBilling {

    /**
     * Copy-on-write set, so iterating it works on a snapshot even while listeners are added or
     * removed on other threads.
     */
    val purchaseListeners = CopyOnWriteArraySet<PurchasesUpdatedListener>()
    /**
     * Set to false when connecting fails and to billingClient.isReady as the last step of connect;
     * subscribe refuses to start while it is false.
     */
    private val billingReady = MutableStateFlow(false)

    /**
     * Assigned only in connectBillingClient; reading it before connect has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var billingClient: BillingClient

    /**
     * Null until loadSubscriptionDetails runs; replaced with a copy holding the new purchase after
     * a successful monthly purchase.
     */
    private var monthlyDetails: SubscriptionDetails? = null

    private var yearlyDetails: SubscriptionDetails? = null

    override fun observeSubscribed(): Flow<Boolean> = billingReady

    override fun getMonthlySubscription(): Subscription {
        // Throws IllegalStateException through requireValue when connect has not loaded the
        // monthly details.
        return monthlyDetails?.toSubscriptionState().requireValue()
    }

    override suspend fun subscribe(period: SubscriptionPeriod): Boolean {
        if (!billingReady.value) {
            throw BillingException("Cannot launch purchase when billing is not initialised!")
        }
        Logger2.debug("Subscribing for period $period.")

        val skuDetails = when (period) {
            SubscriptionPeriod.MONTHLY -> monthlyDetails?.details
            SubscriptionPeriod.YEARLY -> yearlyDetails?.details
        }
        // Throws IllegalStateException when the chosen period's details are not loaded, so the !!
        // below cannot fail.
        skuDetails.requireValue()

        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
        // The billing UI reports its result asynchronously rather than through this call's return
        // value, hence the suspension below.
        billingClient.launchBillingFlow(activity, params)

        // Resumes with true on OK, with false if the state flow fails, and is cancelled with
        // BillingCancellationException on any other response code.
        return suspendCancellableCoroutine<Boolean> { continuation ->
            activity.lifecycleScope.launch {
                // take(1) means only the first emitted purchase state is handled by this call;
                // later updates are ignored here.
                callbackFlow<PurchaseState> { BillingStateFlowLambda(this@GoogleBilling)(this) }
                    .catch { if (!continuation.isCompleted) continuation.resume(false) }
                    .take(1)
                    .collect { state ->
                        if (!continuation.isCompleted) {
                            when (state.code) {
                                BillingResponseCode.OK -> {
                                    // Maps the purchased SKU back to its cached details; an
                                    // unknown SKU yields null, so newDetails is null as well.
                                    val completedDetails = when (skuDetails!!.sku) {
                                        SubscriptionSkuMonthly -> monthlyDetails
                                        SubscriptionSkuYearly -> yearlyDetails
                                        else -> null
                                    }

                                    // The copy keeps the product details and the trial flag and
                                    // only swaps the purchase for the first one whose skus contain
                                    // this SKU, or null if none does.
                                    val newDetails = completedDetails?.copy(
                                        purchase = state.purchases
                                            .firstOrNull { skuDetails.sku in it.skus }
                                    )

                                    when (skuDetails.sku) {
                                        SubscriptionSkuMonthly -> {
                                            monthlyDetails = newDetails
                                            updateRepositoryState()
                                        }

                                        SubscriptionSkuYearly -> {
                                            yearlyDetails = newDetails
                                            updateRepositoryState()
                                        }
                                    }

                                    // Queries all subscription purchases again and acknowledges
                                    // every one not yet acknowledged, before the caller is
                                    // resumed.
                                    acknowledgePurchases()
                                    continuation.resume(true)
                                }

                                // Cancels the coroutine launched on lifecycleScope, which stops
                                // the collection; the continuation is not resumed on this branch.
                                BillingResponseCode.USER_CANCELED -> cancel()
                                else -> continuation.cancel(
                                    BillingCancellationException("Couldn't purchase subscription(code=${state.code})")
                                )
                            }
                        }
                    }
            }
        }
    }

    override fun getYearlySubscription(): Subscription {
        return yearlyDetails?.toSubscriptionState().requireValue()
    }

    override fun hasActiveSubscription(): Boolean {
        // Both getters throw when connect has not loaded details, so this also throws in that
        // case.
        return listOf(getMonthlySubscription(), getYearlySubscription())
            .any { it.isFreeTrialAvailable }
    }

    override suspend fun connect() {
        withContext(Dispatchers.IO) {
            try {
                connectBillingClient()
            } catch (e: Throwable) {
                // Cancellation is rethrown untouched so coroutine cancellation keeps working; any
                // other failure first marks billing as not ready.
                if (e is CancellationException) throw e
                billingReady.value = false
                throw e
            }
            // Order matters: product details are needed to build the cached details, and the ready
            // flag is set last so subscribe cannot start before both periods are loaded.
            val skuDetails = querySubscriptionDetails()
            loadSubscriptionDetails(skuDetails)
            acknowledgePurchases()
            Logger2.debug("Billing has been initialised! $skuDetails")
            billingReady.value = billingClient.isReady
        }
    }

    private suspend fun connectBillingClient() {
        // Reuses a client that is already connected; a client that is missing or no longer ready
        // is replaced by a new connection.
        if (::billingClient.isInitialized && billingClient.isReady) return
        billingClient = connectGoogleBillingUseCase.connect(activity, PurchaseCallback(this))
    }

    private suspend fun querySubscriptionDetails(): List<SkuDetails>? {
        Logger2.debug("Querying subscription details.")

        val (billingResult, skuDetails) = withContext(Dispatchers.IO) {
            // Turns the callback-based querySkuDetailsAsync into a suspension that the callback
            // resumes exactly once.
            suspendCancellableCoroutine<SkuDetailsResult> { continuation ->
                val queryParameters = SkuDetailsParams.newBuilder()
                    .also { it.setSkusList(subscriptionSkus).setType(BillingClient.SkuType.SUBS) }
                    .build()

                billingClient.querySkuDetailsAsync(queryParameters) { billingResult, skuDetails ->
                    continuation.resume(SkuDetailsResult(billingResult, skuDetails))
                }
            }
        }

        when (billingResult.responseCode) {
            OK -> Unit
            // Reported as a CancellationException subclass rather than BillingException, so
            // coroutine code treats an unavailable service as cancellation.
            BillingResponseCode.SERVICE_UNAVAILABLE ->
                throw UnspecifiedCancellationException()

            else -> throw BillingException("Couldn't query subscription details! ${billingResult.formatResponseCode()}")
        }

        acknowledgePurchases()
        return skuDetails
    }

    private suspend fun loadSubscriptionDetails(skuDetails: List<SkuDetails>?) {
        // The purchases list can be null, and buildSubscriptionDetails then treats both periods as
        // having no purchase.
        val purchases = billingClient
            .queryPurchases(BillingClient.SkuType.SUBS)
            .purchasesList

        // On first connect yearlyDetails is still null here, so this updateRepositoryState call
        // returns early and only the call after the yearly assignment reports the plan.
        monthlyDetails =
            buildSubscriptionDetails(skuDetails, SubscriptionSkuMonthly, purchases)

        updateRepositoryState()

        yearlyDetails =
            buildSubscriptionDetails(skuDetails, SubscriptionSkuYearly, purchases)

        updateRepositoryState()
    }

    private suspend fun acknowledgePurchases() {
        val allPurchases = billingClient
            .queryPurchases(BillingClient.SkuType.SUBS)
            .purchasesList ?: return

        // Acknowledgements run one after another, each on the IO dispatcher; a failed
        // acknowledgement is only logged and does not stop the rest.
        allPurchases
            .filter { !it.isAcknowledged }
            .forEach { purchase ->
                val result = withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    )
                }

                if (result.responseCode == OK) {
                    Logger2.debug("Successfully acknowledged ${purchase.skus.first()}")
                } else {
                    Logger2.warn("Couldn't acknowledged ${purchase.skus.first()}")
                }
            }
    }

    private suspend fun buildSubscriptionDetails(
        skuDetails: List<SkuDetails>?,
        sku: String,
        purchases: List<Purchase>?
    ): SubscriptionDetails {
        // A SKU missing from the query result throws BillingException, which aborts connect before
        // billingReady is set.
        val details = skuDetails
            ?.firstOrNull { it.sku == sku }
            ?: throw BillingException("Couldn't find subscription SKU = $sku!")

        val purchase = purchases?.firstOrNull { sku in it.skus }
        val freeTrialAvailable = isTrialAvailable(details)
        return SubscriptionDetails(details, purchase, freeTrialAvailable)
    }

    /**
     * Determines whether the trial period of the subscription is still available.
     *
     * If [skuDetails] was purchased in the past, the trial is available only while its trial
     * period has not yet passed since the purchase; otherwise it is available when a trial
     * period is defined.
     */
    private suspend fun isTrialAvailable(skuDetails: SkuDetails): Boolean {
        // The purchase history query below needs a connected client.
        if (!billingClient.isReady) {
            throw BillingException("Billing is not yet connected!")
        }

        val (result, history) = withContext(Dispatchers.IO) {
            billingClient.queryPurchaseHistory(BillingClient.SkuType.SUBS)
        }

        // i.e. P1W (1 week) or P3M (3 months)
        val freeTrial = skuDetails.freeTrialPeriod

        // Example: "P1W" fails Duration.parse, and Period.parse gives 7 days, so the result is
        // 604,800,000 ms; a null or empty period gives 0.
        val trialMillis = when {
            freeTrial.isNullOrEmpty() -> 0L
            else -> {
                try {
                    Duration.parse(freeTrial).toMillis()
                } catch (e: DateTimeParseException) {
                    TimeUnit.MILLISECONDS.convert(Period.parse(freeTrial).days.toLong(), TimeUnit.DAYS)
                }
            }
        }
        Logger2.debug("Free trial for ${skuDetails.sku}: $trialMillis")

        // The result code is checked only after the trial length is computed, but before the
        // history is used.
        if (result.responseCode != OK) {
            throw BillingException("Couldn't query purchase history! ${result.formatResponseCode()}")
        }

        val purchase = history?.firstOrNull { it.skus.contains(skuDetails.sku) }

        // Example with P1W: a purchase made 3 days ago gives 259,200,000 < 604,800,000, so true;
        // one made 10 days ago gives false. With no past purchase, any positive trial length gives
        // true.
        return when {
            purchase == null -> trialMillis > 0
            else -> {
                val current = System.currentTimeMillis()
                (current - purchase.purchaseTime) < trialMillis
            }
        }
    }

    /**
     * Converts a missing value into IllegalStateException; the message always shows null because
     * it is only built when the value is null.
     */
    private fun <T> T?.requireValue(): T {
        return this ?: throw IllegalStateException("Couldn't get value of $this")
    }


    /**
     * priceValue divides micros by one million, e.g. 4,990,000 gives 4.99.
     */
    private fun SubscriptionDetails.toSubscriptionState(): Subscription {
        return Subscription(
            id = details.sku,
            price = details.price,
            priceValue = details.priceAmountMicros / MICROS_PER_UNIT.toDouble(),
            currency = details.priceCurrencyCode,
            trialDuration = when (details.sku) {
                SubscriptionSkuMonthly -> SubscriptionPeriod.MONTHLY
                SubscriptionSkuYearly -> SubscriptionPeriod.YEARLY
                else -> throw IllegalArgumentException("Unknown sku ${details.sku}")
            },
            isFreeTrialAvailable = isFreeTrialAvailable
        )
    }

    private fun updateRepositoryState() {
        val monthly = monthlyDetails ?: return
        val yearly = yearlyDetails ?: return

        // When both plans are active, the monthly one takes precedence.
        val currentSubscription = when {
            monthly.isActive -> monthlyDetails
            yearly.isActive -> yearlyDetails
            else -> null
        }

        activity.lifecycleScope.launch {
            try {
                // let is used without a safe call, so no active plan or an active plan without a
                // purchase both take the free-plan branch.
                currentSubscription?.purchase.let {
                    when (it) {
                        // User is free user...
                        null -> notifyFreePlanUseCase()
                        // User has a subscription...
                        else -> updateSubscriptionTokenUseCase(
                            it.orderId,
                            it.purchaseToken
                        )
                    }
                }
                // The sync runs after either branch; any failure here or above is logged and not
                // rethrown, so callers of updateRepositoryState never see it.
                syncRevenueCatUseCase()
            } catch (e: Throwable) {
                Logger2.error(e, "Failed to update user plan.")
            }
        }
    }

    /**
     * The no-argument constructor gives a null code with no purchases, an empty state distinct
     * from any response code.
     */
    data class PurchaseState(
        val code: Int?,
        val purchases: List<Purchase>
    ) {
        constructor() : this(null, emptyList())
    }

    data class SubscriptionDetails(
        val details: SkuDetails,
        val purchase: Purchase?,
        val isFreeTrialAvailable: Boolean
    ) {

        /**
         * Active when the purchase is PURCHASED, or when it is PENDING and auto-renewing; no
         * purchase means inactive.
         */
        val isActive: Boolean
            get() =
                purchase?.purchaseState == Purchase.PurchaseState.PURCHASED ||
                        purchase?.run { isAutoRenewing && purchaseState == Purchase.PurchaseState.PENDING } == true
    }

    /**
     * Both cancellation types extend CancellationException, so coroutine machinery treats them as
     * cancellation rather than failure.
     */
    class BillingCancellationException(message: String) : CancellationException(message)
    class UnspecifiedCancellationException : CancellationException()
    /**
     * Extends Throwable directly, not Exception, so a catch of Exception does not intercept it.
     */
    class BillingException(message: String) : Throwable(message)


    companion object {

        /**
         * These two SKUs are the whole query sent by querySubscriptionDetails.
         */
        val subscriptionSkus = listOf(SubscriptionSkuMonthly, SubscriptionSkuYearly)

        private const val SubscriptionSkuMonthly = "la.unum.design.subscription.month"
        private const val SubscriptionSkuYearly = "la.unum.design.subscription.year"
        private const val MICROS_PER_UNIT = 1_000_000
    }
}
