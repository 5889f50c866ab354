/*
 * Returns the session's current user and throws IllegalStateException when there is none.
 */
package app.grid3

import app.account.repository.UserSession
import la.unum.design.core.domain.entity.User

class CurrentUserUseCase(
    private val userRepository: UserSession,
) {
    fun getCurrentUser(): User {
        return userRepository.currentUser ?: throw IllegalStateException("user id is empty")
    }
}
