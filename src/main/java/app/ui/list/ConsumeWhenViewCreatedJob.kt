/*
 * Drains a flow of consumable events and passes each payload to a callback on the main dispatcher;
 * the code matches ConsumeWhenStartedJob apart from its names.
 */
package app.ui.list

import event.flow.ConsumableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ConsumeWhenViewCreatedJob(
    private val flow: Flow<ConsumableEvent<Any>>,
    private val onValue: (Any?) -> Unit,
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun collectConsumed() {
        // collect is terminal, so this call returns only when the flow completes or throws, or
        // when the calling coroutine is cancelled.
        return flow
            .collect(ConsumeViewCreatedCollector(onValue))
    }

    class ConsumeViewCreatedCollector(
        private val onValue: (Any?) -> Unit,
    ) : FlowCollector<ConsumableEvent<Any>> {
        override suspend fun emit(value: ConsumableEvent<Any>) {
            // Because emit waits for the callback, a slow callback delays the producer instead of
            // dropping events.
            withContext(Dispatchers.Main) {
                value.consume(onValue)
            }
        }
    }
}
