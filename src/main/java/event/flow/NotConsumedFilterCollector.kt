package event.flow

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the events that nobody has consumed yet.
class NotConsumedFilterCollector<T>(private val downstream: FlowCollector<ConsumableEvent<T>>): FlowCollector<ConsumableEvent<T>> {
    override suspend fun emit(value: ConsumableEvent<T>) {
        // Checked as each subscriber receives the event, so one consumed elsewhere is skipped.
        if(!value.consumed) {
            downstream.emit(value)
        }
    }
}
