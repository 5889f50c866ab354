/*
 * Replaces each upstream value with the monthly subscription's free-trial flag, read from the
 * fragment's billing when that value arrives. The upstream value is ignored and serves only as a
 * trigger. The extension below picks the monthly or yearly subscription and reads its
 * isFreeTrialAvailable.
 */
package app.editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.editor.view.PhotoEditorFragment
import billing2.SubscriptionBilling

class TrialAvailabilityMappingFlow(
    private val flow: Flow<Boolean>,
    private val fragment: PhotoEditorFragment,
) : Flow<Boolean> {
    private class TrialAvailabilityMappingCollector(
        private val collector: FlowCollector<Boolean>,
        private val fragment: PhotoEditorFragment,
    ) : FlowCollector<Boolean> {
        /**
         * The billing lookup runs on every emission, so a changed trial state appears with the
         * next upstream value.
         */
        override suspend fun emit(it: Boolean) = collector.emit(fragment.billing.isTrialEligible(SubscriptionBilling.SubscriptionPeriod.MONTHLY))
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(TrialAvailabilityMappingCollector(collector, fragment))
}

/** Whether the subscription of [period] still offers its free trial. */
internal fun SubscriptionBilling.isTrialEligible(period: SubscriptionBilling.SubscriptionPeriod): Boolean =
    when (period) {
        // The when has no else branch, so a new period value needs its own branch here.
        SubscriptionBilling.SubscriptionPeriod.MONTHLY -> getMonthlySubscription()
        SubscriptionBilling.SubscriptionPeriod.YEARLY -> getYearlySubscription()
    }.isFreeTrialAvailable
