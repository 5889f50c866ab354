/*
 * Error handler usable as a plain (Throwable) -> Unit function; it logs the throwable with a fixed
 * message.
 */
package app.usecase

import logging.Logger2

internal object FailureLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Logger2.error(throwable, "Couldn't remove uploaded items!")
    }
}
