package app.repository

import app.logging.warn

/**
 * Error handler for the plan fetch flow. It logs at warning level and does not rethrow.
 */
object FetchPlanErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        warn(throwable, "Couldn't read subscription plan status")
    }
}
