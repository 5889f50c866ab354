/*
 * Exposes the session user as a Flow and as properties, with login and guest flags and setters.
 */
package app.account.repository

import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.User

interface UserSession {
    fun observeUser(refresh: Boolean = true): Flow<User?>
    val currentUser: User?
    val user: User
    val isLoggedIn: Boolean
    val isGuest: Boolean

    fun setLoading(loading: Boolean)

    fun setCurrentUser(user: User?)
}
