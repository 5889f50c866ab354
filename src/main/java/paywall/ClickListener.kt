package paywall

import android.view.View
import androidx.lifecycle.lifecycleScope
import billing2.SubscriptionBilling.SubscriptionPeriod
import kotlinx.coroutines.launch
import la.unum.design.R
import la.unum.design.core.extension.openInCustomTab

/**
 * The paywall's clicks, chosen by [action]: 0 buys the monthly plan, 1 the annual one, 2 closes,
 * 4 opens the terms, 5 the privacy policy, and 6 (the subscribe button, which showAnnualPlan sets
 * up for the annual plan) buys the annual plan.
 */
class ClickListener(
    private val fragment: BillingFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.lifecycleScope.launch { purchase(fragment, SubscriptionPeriod.MONTHLY) }
            1, 6 -> fragment.lifecycleScope.launch { purchase(fragment, SubscriptionPeriod.YEARLY) }
            2 -> fragment.dismiss()
            4 -> fragment.openInCustomTab(fragment.getString(R.string.url_terms))
            5 -> fragment.openInCustomTab(fragment.getString(R.string.url_policy))
        }
    }
}
