/*
 * Wraps a flow of space lists and emits each list again sorted by name through
 * SpaceNameComparator.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class SortedSpacesFlow(
    private val upstream: Flow<List<Space>>
) : Flow<List<Space>> {
    override suspend fun collect(collector: FlowCollector<List<Space>>) {
        upstream.collect(SortedSpacesCollector(collector))
    }

    class SortedSpacesCollector(
        private val collector: FlowCollector<List<Space>>
    ) : FlowCollector<List<Space>> {
        override suspend fun emit(value: List<Space>) {
            // sortedWith returns a new, stable-sorted list, so spaces with equal names keep their
            // upstream order.
            collector.emit(value.sortedWith(SpaceNameComparator()))
        }
    }
}
