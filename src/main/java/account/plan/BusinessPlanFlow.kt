/*
 * Maps a Boolean stream onto plans. A private collector converts each upstream value and passes it
 * straight on, so there is one plan per input, in the same order, with no buffering or filtering.
 */
package account.plan

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.UNUMPlan

class BusinessPlanFlow(
    private val upstream: Flow<Boolean>
) : Flow<UNUMPlan> {

    @OptIn(InternalCoroutinesApi::class)

    override suspend fun collect(collector: FlowCollector<UNUMPlan>) {
        upstream.collect(BusinessPlanCollector(collector))
    }

    private class BusinessPlanCollector(
        private val collector: FlowCollector<UNUMPlan>
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            collector.emit(
                when (value) {
                    // For example, upstream true then false emits Business then Free.
                    true -> UNUMPlan.Business
                    false -> UNUMPlan.Free
                }
            )
        }

    }

}
