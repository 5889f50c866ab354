/*
 * Flat-map step that replaces one optional content item with the repository's publish-info stream
 * for it and forwards every value that stream emits to the given collector.
 */
package app.repository

import app.account.repository.DataSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import la.unum.design.core.domain.entity.space.NordeBexItem

class ObserveNordeBexItemFlatMap(
    private val repository: SpaceRepositoryImpl,
    private val dataSource: DataSource,
) {
    suspend operator fun invoke(
        collector: FlowCollector<NordeBexItem?>,
        nordeBexItem: NordeBexItem?
    ) {
        // Without an item, emit a single null.
        val flow = if (nordeBexItem == null) {
            flowOf(null)
        } else {
            // emitAll below suspends until this flow completes, so invoke returns only after that.
            repository.populatePublishInfoFlow(nordeBexItem, dataSource)
        }
        // Mirror upstream events
        collector.emitAll(flow)
    }
}
