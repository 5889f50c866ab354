/*
 * Turns a stream of content lists into a stream of single items. For each upstream list it emits
 * one value: the first item that is neither uploading nor of PLACEHOLDER type, or null if no item
 * qualifies.
 */
package space.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class NordeBexItemFlow(
    val upstream: Flow<List<NordeBexItem>>
) : Flow<NordeBexItem?> {

    override suspend fun collect(collector: FlowCollector<NordeBexItem?>) {
        upstream.collect(FirstUploadedItemCollector(collector))
    }

    class FirstUploadedItemCollector(
        private val collector: FlowCollector<NordeBexItem?>
    ) : FlowCollector<List<NordeBexItem>> {

        override suspend fun emit(value: List<NordeBexItem>) {
            // For example, [uploading, placeholder, X, Y] emits X, while an empty list or an
            // all-uploading list emits null.
            collector.emit(
                value.firstOrNull { !it.isUploading && it.itemType != Type.PLACEHOLDER },
            )
        }

    }

}
