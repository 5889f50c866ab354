/*
 * Error handler that logs a failed plan read as a Timber warning.
 */
package app.repository

import timber.log.Timber

object FetchPlanErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Couldn't read subscription plan status")
    }
}
