package event.flow

import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

// Hands any upstream failure except cancellation to block and then completes normally.
@OptIn(InternalCoroutinesApi::class)
fun <T> Flow<T>.catchAndIgnore(block: (Throwable)->Unit): Flow<T> {
    return flow {
        val collector = CatchAndIgnoreCollector(this)
        try {
            this@catchAndIgnore.collect(collector)
        } catch (e:Throwable) {
            // Cancellation is rethrown so cancelling the collector still stops the flow.
            if(e is CancellationException) throw e
            // Failures raised by the downstream collector are not upstream failures.
            if(collector.downstreamFailed) throw e
            block(e)
        }
    }
}
fun <T> Flow<T>.throttleLast(periodMillis:Long): Flow<T> {
    // Only the latest value is kept while the delay runs, so with 100 ms at most ten values pass
    // per second.
    return buffer(Channel.CONFLATED).onEach { delay(periodMillis) }
}
