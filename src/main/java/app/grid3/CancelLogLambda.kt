package app.grid3

import zp.a_2

/**
 * Logs the cancellation cause as an error and rethrows nothing.
 */
internal object CancelLogLambda : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        a_2.j(error, "Firestore job cancelled.")
    }
}
