/*
 * Logs a fixed message on failure; the throwable itself is ignored.
 */
package app.grid2

import logging.Logger2

internal object LogInstagramErrorLambda : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Logger2.log("Couldn't figure out instagram user name.")
    }
}
