/*
 * Holds the signed-in user through a generic preferences object repository named "user", plus one
 * boolean flag in the same preferences. Login state, the current user and the observed flow all
 * read from that one cache, so setCurrentUser is the only way to change them.
 */
package app.pendingcontent

import android.content.SharedPreferences
import androidx.core.content.edit
import app.account.repository.UserSession
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import la.unum.design.core.domain.entity.User
import preferences.PreferencesObjectRepository

class UserSessionStore(
    internal val preferences: SharedPreferences,
    moshi: Moshi,
) : UserSession {

	internal val userCache = PreferencesObjectRepository(User::class.java, preferences, moshi, "user")

	/**
	 * Reads the same "space_initialized" flag that setLoading writes, defaulting to false.
	 */
	override val isGuest: Boolean
		get() = preferences.getBoolean("space_initialized", false)

	override val isLoggedIn: Boolean
		get() = userCache.get() != null

	/**
	 * Throws IllegalStateException with "User is not logged in" when no user is cached. Callers
	 * that may run logged out should use currentUser instead.
	 */
	override val user: User
		get() = checkNotNull(currentUser) { "User is not logged in" }

	override fun observeUser(refresh: Boolean): Flow<User?> =
		if (refresh) {
			// With refresh, emissions pass only when the user id changes, so edits to the same
			// user are suppressed. Without refresh, every cache emission is passed on.
			userCache.state.distinctUntilChangedBy { it?.id }
		} else {
			userCache.state
		}

	override val currentUser: User?
		get() = userCache.get()

	override fun setCurrentUser(user: User?) {
		userCache.set(user)
	}

	override fun setLoading(loading: Boolean) {
		preferences.edit {
			putBoolean("space_initialized", loading)
		}
	}
}
