/*
 * Adapts a UserSessionStore to the UserSession interface. Login state and the stored user come
 * from the store's user cache and its currentUser. A boolean flag lives in the store's preferences
 * under space_initialized, and user changes are observed through the store's flow.
 */
package app.repository

import androidx.core.content.edit
import app.account.repository.UserSession
import app.pendingcontent.UserSessionStore
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.User

class PreferencesUserSession(
    private val preferencesUserRepository: UserSessionStore
) : UserSession {
    /**
     * Reads the same flag that setLoading writes, and defaults to false when it has never been
     * written.
     */
    override val isGuest: Boolean
        get() = preferencesUserRepository.preferences.getBoolean(SPACE_INITIALIZED, false)

    override val isLoggedIn: Boolean
        get() = preferencesUserRepository.userCache.get() != null

    override val currentUser: User?
        get() = preferencesUserRepository.currentUser

    /**
     * Throws IllegalStateException when no user is stored. Use currentUser for a nullable read.
     */
    override val user: User
        get() = checkNotNull(preferencesUserRepository.currentUser) { "User is not logged in" }

    override fun setCurrentUser(value: User?) {
        preferencesUserRepository.userCache.set(value)
    }

    override fun setLoading(enabled: Boolean) {
        preferencesUserRepository.preferences.edit { putBoolean(SPACE_INITIALIZED, enabled) }
    }

    override fun observeUser(refresh: Boolean): Flow<User?> = preferencesUserRepository.observeUser(refresh)
}

private const val SPACE_INITIALIZED: String = "space_initialized"
