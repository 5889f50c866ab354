package la.unum.design

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import billing2.SubscriptionBilling
import billing2.SubscriptionBilling.Subscription
import billing2.SubscriptionBilling.SubscriptionPeriod
import kotlinx.coroutines.flow.MutableStateFlow
import paywall.BillingFragment
import promo.PromoDialogFragment

/**
 * A store that has loaded the two plans and completes a purchase, as Play Billing reports it on a
 * phone with Google Play: only a test's own call stands it in for the injected billing.
 */
class TestStore : SubscriptionBilling {
    val purchases = mutableListOf<SubscriptionPeriod>()
    private val ready = MutableStateFlow(true)
    override fun observeSubscribed() = ready
    override fun getMonthlySubscription() = Subscription("la.unum.design.subscription.month", "€4.99", 4.99, "EUR", SubscriptionPeriod.MONTHLY, false)
    override fun getYearlySubscription() = Subscription("la.unum.design.subscription.year", "€39.99", 39.99, "EUR", SubscriptionPeriod.YEARLY, true)
    override suspend fun subscribe(period: SubscriptionPeriod) = purchases.add(period)
    override fun hasActiveSubscription() = purchases.isNotEmpty()
    override suspend fun connect() = Unit
}

/** Hands the paywalls and promo sheets that [activity] opens from now on [store] in place of the injected billing. */
fun useStore(activity: MainActivity, store: SubscriptionBilling) =
    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            if (f is BillingFragment) f.billing = store
            if (f is PromoDialogFragment) f.billing = store
        }
    }, true)

/** The paywall the activity shows, if any. */
fun MainActivity.paywall() = supportFragmentManager.fragments.firstOrNull { it is BillingFragment } as BillingFragment?
