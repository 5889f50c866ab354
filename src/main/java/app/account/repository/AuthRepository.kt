/*
 * Declares suspending email-and-password sign-in and sign-up, each yielding a User.
 */
package app.account.repository

import la.unum.design.core.domain.entity.User

interface AuthRepository {
    suspend fun signIn(email: String, password: String): User
    suspend fun signUp(email: String, password: String): User
}
