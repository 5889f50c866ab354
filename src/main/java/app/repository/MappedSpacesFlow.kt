/*
 * Wraps a flow of space lists so that each list the upstream emits is re-emitted with
 * applyStoryboardConfig applied to every space, called within mapper's scope.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class MappedSpacesFlow(
  private val upstream: Flow<List<Space>>,
  private val mapper: SpaceRepositoryImpl,
) : Flow<List<Space>> {

  override suspend fun collect(collector: FlowCollector<List<Space>>) {
    upstream.collect { spaces ->
      collector.emit(spaces.map { space -> with(mapper) { space.applyStoryboardConfig() } })
    }
  }
}
