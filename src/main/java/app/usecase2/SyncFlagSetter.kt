/*
 * Turns sync on by setting the user session's loading flag to true.
 */
package app.usecase2

import app.account.repository.UserSession

class SyncFlagSetter (
    private val userRepository: UserSession
) {
    fun enableSync() {
        userRepository.setLoading(true)
    }
}
