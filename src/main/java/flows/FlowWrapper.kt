package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * Passes on the values of a flow of nullable values, skipping the nulls (for example the unknown
 * state before the first load).
 */
class FlowWrapper<T : Any>(private val source: Flow<T?>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.filterNotNull().collect(collector)
    }
}
