/*
 * Cold flow wrapper: each collect collects the given space flow again through an
 * ItemsMapCollector, so downstream receives content lists instead of spaces.
 */
package app.usecase

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem

internal class SpacesFlow(
    private val flow: Flow<List<Space>>,
    private val deps: RemoveUploadsDeps,
) : Flow<List<List<NordeBexItem>>> {

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<List<List<NordeBexItem>>>) {
        // Nothing is cached between collections; every collector starts its own upstream
        // collection.
        flow.collect(ItemsMapCollector(collector, deps))
    }
}
