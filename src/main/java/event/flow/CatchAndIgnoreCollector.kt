package event.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value unchanged and adds no filtering or error handling of its own.
 */
class CatchAndIgnoreCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value)
    }
}
