/*
 * Maps the purchase Plan stream onto UNUMPlan. A private collector emits one output per upstream
 * value, in order, with no buffering or filtering.
 */
package account.plan

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.UNUMPlan
import app.purchase.Plan

class SubscriptionPlanFlow(private val upstream: Flow<Plan>) : Flow<UNUMPlan> {

    @OptIn(InternalCoroutinesApi::class)

    override suspend fun collect(collector: FlowCollector<UNUMPlan>) {

        upstream.collect(SubscriptionPlanCollector(collector))

    }

    private class SubscriptionPlanCollector(
        private val collector: FlowCollector<UNUMPlan>
    ) : FlowCollector<Plan> {

        override suspend fun emit(value: Plan) {
            // Elite is matched by type, so any Elite value maps to Elite whatever it holds. Free
            // is matched by equality, and this when expression lists no other case.
            val p = when (value) {
                is Plan.Elite -> UNUMPlan.Elite
                Plan.Free -> UNUMPlan.Free
            }
            collector.emit(p)
        }

    }

}
