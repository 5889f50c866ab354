package app.usecase

import app.account.repository.UserSession

/**
 * Carries a UserSession under the name userRepository.
 */
internal class UserRepositoryHolder(
    val userRepository: UserSession
)
