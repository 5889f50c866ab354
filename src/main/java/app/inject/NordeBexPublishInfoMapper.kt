/*
 * A flow stage that gathers the non-null publish info of every item in a space contents result and
 * sends it downstream as one list, which may be empty.
 */
package app.inject

import app.grid3.StreamSpaceContentsUseCase
import app.publish.PublishInfo
import kotlinx.coroutines.flow.FlowCollector

class NordeBexPublishInfoMapper(
  private val downstream: FlowCollector<List<PublishInfo>>,
) : FlowCollector<StreamSpaceContentsUseCase.Result> {
  override suspend fun emit(spaceResult: StreamSpaceContentsUseCase.Result) {
    spaceResult.items.mapNotNull { it.publishInfo }.let {
      downstream.emit(it)
    }
  }
}
