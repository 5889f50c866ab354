/*
 * A flow stage that forwards a PublishInfo list only when no entry has a missing integration;
 * other lists are dropped, and empty lists pass through.
 */
package app.inject

import app.publish.PublishInfo
import kotlinx.coroutines.flow.FlowCollector

class PublishPermissionFilterCollector(
  private val downstream: FlowCollector<List<PublishInfo>>,
) : FlowCollector<List<PublishInfo>> {
  override suspend fun emit(value: List<PublishInfo>) {
    val isAllowToPublish = value.none { it.isIntegrationMissing }

    if (isAllowToPublish) {
      downstream.emit(value)
    }
  }
}
