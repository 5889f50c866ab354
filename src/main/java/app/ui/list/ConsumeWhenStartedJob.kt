/*
 * Collects a flow of consumable events and hands each event's payload to a callback through
 * consume, switching to the main dispatcher for each emission so the callback can touch UI state.
 */
package app.ui.list

import event.flow.ConsumableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ConsumeWhenStartedJob(
    private val flow: Flow<ConsumableEvent<Any>>,
    private val onValue: (Any?) -> Unit,
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun collectConsumed() {
        return flow.collect(ConsumeWhenStartedFlowCollector(onValue))
    }

    class ConsumeWhenStartedFlowCollector(
        private val onValue: (Any?) -> Unit,
    ) : FlowCollector<ConsumableEvent<Any>> {
        /**
         * withContext keeps emit suspended until the callback finishes on Main, so events are
         * handled one at a time, in order.
         */
        override suspend fun emit(value: ConsumableEvent<Any>) {
            withContext(Dispatchers.Main) {
                value.consume(onValue)
            }
        }
    }
}
