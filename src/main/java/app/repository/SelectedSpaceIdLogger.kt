/*
 * Writes a debug log line naming each newly selected space id, including null.
 */
package app.repository

import timber.log.Timber

class SelectedSpaceIdLogger {
    suspend operator fun invoke(it: String?) {
        Timber.d("Space has changed: $it")
    }
}
