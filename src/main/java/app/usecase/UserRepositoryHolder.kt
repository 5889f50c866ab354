/*
 * Holds a UserSession instance under the name userRepository.
 */
package app.usecase

import app.account.repository.UserSession

class UserRepositoryHolder(
    val userRepository: UserSession
)
