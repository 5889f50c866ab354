/*
 * A suspend callback that removes spaceId's entry from the repository's spacesFlowCache whenever
 * it is invoked; it ignores both the collector and the cause.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space

class SpaceCacheRemovalJob(
  private val repository: SpaceRepositoryImpl,
  private val spaceId: String,
) : suspend (FlowCollector<List<Space>>, Throwable?) -> Unit {
  override suspend fun invoke(collector: FlowCollector<List<Space>>, cause: Throwable?) {
    repository.spacesFlowCache.remove(spaceId)
  }
}
