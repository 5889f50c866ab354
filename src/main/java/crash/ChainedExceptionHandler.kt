package crash

import timber.log.Timber

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before, so that
 * handler (and the process crash it causes) still runs.
 */
class ChainedExceptionHandler(
    private val next: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Uncaught exception in thread %s", thread.name)
        next.uncaughtException(thread, throwable)
    }
}
