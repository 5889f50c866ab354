/*
 * Buys the plan for the given period from the paywall. Only if billing succeeds and returns true
 * does it record the purchase and close the paywall, along with a parent dialog if there is one.
 */
package paywall

import androidx.fragment.app.DialogFragment
import billing2.SubscriptionBilling.SubscriptionPeriod
import logging.Logger2

suspend fun purchase(
    fragment: BillingFragment,
    subscriptionPeriod: SubscriptionPeriod
) {

    val isTrialEligible = runCatching {
        fragment.billing.subscribe(subscriptionPeriod)
    }
        .onFailure(Logger2::error)
        .getOrElse { return }

    runCatching {
        if (!isTrialEligible) return

        fragment.trackPurchase(subscriptionPeriod)
        (fragment.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        fragment.dismissAllowingStateLoss()
    }
        .onFailure(Logger2::error)
}
