/*
 * A flow stage that finds the first PublishInfo in each list whose error reason is Permissions and
 * sends its integration downstream. It sends null when the list is empty or no entry matches.
 */
package app.inject

import app.publish.PublishInfo
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.error.ErrorDetails
import la.unum.design.core.domain.entity.integration.Integration

class IntegrationMapper(
  private val downstream: FlowCollector<Integration?>,
) : FlowCollector<List<PublishInfo>> {
  override suspend fun emit(publishInfoList: List<PublishInfo>) {
    val publishInfo = publishInfoList.firstOrNull { publishInfo ->
      val errorDetails = (publishInfo.status as? PublishInfo.PublishStatus.Error)

      errorDetails?.details?.getReason() == ErrorDetails.Reason.Permissions
    }

    downstream.emit(publishInfo?.integration)
  }
}
