/*
 * Marks Instagram failures with an ErrorReason; being an IOException, it travels through code that
 * handles network and I/O failures.
 */
package app.instagram.api

import java.io.IOException

class InstagramException(
    val reason: ErrorReason,
    message: String,
    cause: Throwable?
) : IOException(message, cause) {

    enum class ErrorReason {
        TokenExpired,
        Unknown,
        Disconnected,
        DoesNotExist,
        NoAccess,
        BadRequest,
    }
}
