/*
 * Narrows each emitted list of publish schedules to those that failed for a permissions reason,
 * emitting one filtered list per upstream list.
 */
package publish.flow

import app.publish.PublishInfo
import app.publish.PublishInfo.PublishStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import la.unum.design.core.domain.entity.error.ErrorDetails

class MissingPermissionsFlow(
    private val upstream: Flow<List<PublishInfo>>,
) : Flow<List<PublishInfo>> {
    override suspend fun collect(collector: FlowCollector<List<PublishInfo>>) {
        upstream.collect { schedules ->
            val missingPermissionSchedules = schedules.filter {
                val status = it.status
                // Only Error statuses carry details, so a schedule with any other status is never
                // kept.
                if (status is PublishStatus.Error) {
                    status.details.getReason() == ErrorDetails.Reason.Permissions
                } else {
                    false
                }
            }

            // An empty list is still emitted when nothing matches.
            collector.emit(missingPermissionSchedules)
        }
    }
}
