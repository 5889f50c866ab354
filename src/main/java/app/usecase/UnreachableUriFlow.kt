/*
 * For each list from the pending-content flow, tries to open every local uri for reading through
 * the app context's content resolver, closes any descriptor it gets, and emits the entries that
 * could not be opened.
 */
package app.usecase

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import upload.pending.PendingContent

// Emits only the pending contents whose local uri can't be opened for reading.
internal class UnreachableUriFlow(
    private val upstream: Flow<List<PendingContent>>,
    private val params: CleanUpLocalUrisParams
) : Flow<List<PendingContent>> {

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<List<PendingContent>>) {
        upstream.collect {
            val unreachable = it.filter { item ->
                val contentFiled = try {
                    params.appContext.contentResolver.openAssetFileDescriptor(
                        item.localUri,
                        "r"
                    )
                } catch (throwable: Throwable) {
                    // A thrown error counts the same as a null descriptor, so the entry is treated
                    // as unreachable.
                    null
                }
                // The descriptor is only a probe, so it is closed at once; a failure while closing
                // is swallowed and doesn't change the result.
                contentFiled?.let { descriptor -> runCatching { descriptor.close() } }
                (contentFiled == null)
            }
            // An empty list is still emitted when every uri opened.
            collector.emit(unreachable)
        }
    }
}
