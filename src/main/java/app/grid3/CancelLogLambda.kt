package app.grid3

import timber.log.Timber

/**
 * Logs the cancellation cause as an error and rethrows nothing.
 */
internal object CancelLogLambda : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Firestore job cancelled.")
    }
}
