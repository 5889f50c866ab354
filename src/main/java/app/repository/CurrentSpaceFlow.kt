/*
 * Wraps a nullable space stream so each collection passes every emitted space through the
 * repository's storyboard configuration before the caller sees it.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class CurrentSpaceFlow(
    private val upstream: Flow<Space?>,
    private val repository: SpaceRepositoryImpl,
) : Flow<Space?> {

    /**
     * Each collect call subscribes to upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<Space?>) {
        // Collect upstream through a mapping downstream
        upstream.collect(
            CurrentSpaceMapCollector(collector, repository)
        )
    }
}
