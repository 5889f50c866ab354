/*
 * Turns each emitted list of publish schedules into the list of their integrations, dropping
 * schedules whose integration is null, with one output per upstream emission.
 */
package publish.flow

import app.publish.PublishInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import la.unum.design.core.domain.entity.integration.Integration

class IntegrationFlow(
    private val upstream: Flow<List<PublishInfo>>,
) : Flow<List<Integration>> {
    override suspend fun collect(collector: FlowCollector<List<Integration>>) {
        upstream.collect { schedules ->
            val integrations = schedules
                .mapNotNull { it.integration }

            collector.emit(integrations)
        }
    }
}
