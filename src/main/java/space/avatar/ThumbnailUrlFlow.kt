/*
 * Reduces each emitted item to its thumbnailURL, one output per input. A null item and an item
 * with a null URL both emit null, so downstream collectors cannot tell the two cases apart.
 */
package space.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.NordeBexItem

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class ThumbnailUrlFlow(
    val upstream: Flow<NordeBexItem?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ThumbnailUrlCollector(collector))
    }

    class ThumbnailUrlCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<NordeBexItem?> {

        override suspend fun emit(value: NordeBexItem?) {
            collector.emit(value?.thumbnailURL)
        }

    }

}
