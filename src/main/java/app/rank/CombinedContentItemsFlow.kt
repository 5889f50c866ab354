/*
 * Merges per-item flows into one list flow that emits nothing until every flow has emitted once,
 * then re-emits all latest items in array order.
 */
package app.rank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import la.unum.design.core.domain.entity.space.NordeBexItem

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class CombinedContentItemsFlow(private val flows: Array<Flow<NordeBexItem>>): Flow<List<NordeBexItem>> {
    override suspend fun collect(collector: FlowCollector<List<NordeBexItem>>) {
        collector.emitAll(combine(*flows) { it.toList() })
    }
}
