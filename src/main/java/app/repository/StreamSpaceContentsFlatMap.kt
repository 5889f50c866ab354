/*
 * Turns one contents list into a short stream built on the IO dispatcher and forwards that stream
 * to the collector.
 */
package app.repository

import app.account.repository.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import la.unum.design.core.domain.entity.space.NordeBexItem

class StreamSpaceContentsFlatMap(
    private val repository: SpaceRepositoryImpl,
    private val spaceId: String,
    private val dataSource: DataSource
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<NordeBexItem>?>,
        contents: List<NordeBexItem>
    ) = flow<List<NordeBexItem>?> {
        StreamSpaceContentsLambda(contents, repository, spaceId, dataSource)(this)
    }.flowOn(Dispatchers.IO).conflate().let { collector.emitAll(it) }
}
