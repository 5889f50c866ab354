package event.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value unchanged and adds no filtering of its own; it records whether the
 * downstream collector threw, so that failure is not taken for an upstream one.
 */
class CatchAndIgnoreCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    var downstreamFailed = false
        private set

    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            downstreamFailed = true
            throw e
        }
    }
}
