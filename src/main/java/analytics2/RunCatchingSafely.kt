package analytics2

import kotlin.coroutines.cancellation.CancellationException

/**
 * Like runCatching, but cancellation is rethrown so a cancelled collection is not reported as a
 * failure.
 */
inline fun <T> runCatchingSafely(block: () -> T): Result<T> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}
