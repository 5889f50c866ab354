/*
 * Turns a stream of space lists into a stream of content lists by reading each space's contents
 * from the cache and forwarding them downstream.
 */
package app.usecase

import app.account.repository.DataSource
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem

internal class ItemsMapCollector(
    private val collector: FlowCollector<List<List<NordeBexItem>>>,
    private val deps: RemoveUploadsDeps,
) : FlowCollector<List<Space>> {

    override suspend fun emit(space: List<Space>) {
        // Order is kept, so index i holds the contents of space i; an empty space list emits an
        // empty list.
        val newValue = space.map {
            deps.contentRepository.getSpaceContents(it.id, DataSource.Cache)
        }
        collector.emit(newValue)
    }
}
