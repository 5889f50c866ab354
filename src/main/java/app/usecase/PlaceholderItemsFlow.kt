/*
 * Wraps an item-list flow and re-emits each list with only the items whose type is PLACEHOLDER, so
 * cleanUpPlaceholders acts on placeholders alone; a list without placeholders is still emitted, as
 * an empty list.
 */
package app.usecase

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type

internal class PlaceholderItemsFlow(
    private val upstream: Flow<List<NordeBexItem>>
) : Flow<List<NordeBexItem>> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<List<NordeBexItem>>) {
        upstream.collect {
            collector.emit(it.filter { it.itemType == Type.PLACEHOLDER })
        }
    }
}
