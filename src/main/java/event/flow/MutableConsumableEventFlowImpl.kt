/*
 * Delegates to a shared flow that replays the last 10 events to new collectors and drops the
 * oldest when full. Each collector is shown only events not yet consumed. emitEvent wraps the
 * value and emits it from a coroutine in the given scope, so it returns without waiting.
 */
package event.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MutableConsumableEventFlowImpl<T>(
    private val scope: CoroutineScope
) :
    MutableConsumableEventFlow<T> {
    private val events =
        MutableSharedFlow<ConsumableEvent<T>>(10, 0, BufferOverflow.DROP_OLDEST)

    override suspend fun emit(value: ConsumableEvent<T>) {
        events.emit(value)
    }

    override fun emitEvent(value: T) {
        scope.launch {
            events.emit(ConsumableEvent(value))
        }
    }

    override val subscriptionCount: StateFlow<Int> get() = events.subscriptionCount
    override val replayCache: List<ConsumableEvent<T>> get() = events.replayCache

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<ConsumableEvent<T>>) {
        // The consumed check runs at delivery, so replayed events an earlier collector already
        // handled are skipped.
        events.collect(
            NotConsumedFilterCollector(collector)
        )
    }

    override fun tryEmit(value: ConsumableEvent<T>): Boolean {
        return events.tryEmit(value)
    }

    override fun resetReplayCache() {
        events.resetReplayCache()
    }
}
