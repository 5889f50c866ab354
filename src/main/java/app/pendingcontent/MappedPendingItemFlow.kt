/*
 * Wraps an upstream flow of nullable entities and, each time it is collected, re-emits every value
 * as a model converted through the repository.
 */
package app.pendingcontent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector
import upload.pending.PendingContent
import app.pending.PendingContentDto

// Flow wrapper to convert entity to model
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class MappedPendingItemFlow(
    private val flow: Flow<PendingContentDto?>,
    private val repository: RoomsPendingContentRepository
) : Flow<PendingContent?> {
    override suspend fun collect(collector: FlowCollector<PendingContent?>) {
        // Every collect call starts its own upstream collection, and a null entity is emitted as
        // null.
        flow.collect { entity ->
            collector.emit(entity?.let { repository.toPendingContent(it) })
        }
    }
}
