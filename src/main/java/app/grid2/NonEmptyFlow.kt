/*
 * Maps each list emitted upstream to whether it has any elements, giving one Boolean per emission
 * with repeated values passed through.
 */
package app.grid2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFlow(
        private val upstream: Flow<List<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonEmptyCollector(collector))
    }

    class NonEmptyCollector(
            private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<List<Any?>> {
        override suspend fun emit(value: List<Any?>) {
            downstream.emit(value.isNotEmpty())
        }
    }
}
