package app.grid2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean per upstream list: false for an empty list, true otherwise, in upstream order.
 */
class NonEmptyFlow(
    private val upstream: Flow<List<*>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ListNotEmptyCollector(collector))
    }

    class ListNotEmptyCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<List<*>> {

        override suspend fun emit(value: List<*>) {
            collector.emit(value.isNotEmpty())
        }
    }
}
