package app.pendingcontent

import android.content.SharedPreferences
import androidx.core.content.edit
import app.account.repository.UserSession
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import la.unum.design.core.domain.entity.User
import preference.JsonPreference

class UserSessionStore(
    private val preferences: SharedPreferences,
    moshi: Moshi,
) : UserSession {

	private val userCache = JsonPreference(User::class.java, preferences, moshi, "user")

	override val isSpaceInitialized: Boolean
		get() = preferences.getBoolean("space_initialized", false)

	override fun hasUser() = userCache.get() != null

	override val user: User
		get() = checkNotNull(getCurrentUser()) { "User is not logged in" }

	override fun observeUser(includeLoading: Boolean): Flow<User?> =
		if (includeLoading) {
			// Emits only when the user id changes, including changes to or from null. Updates to
			// the same user's other fields are dropped.
			userCache.flow.distinctUntilChangedBy { it?.id }
		} else {
			// Emits every write, including changes to the same user.
			userCache.flow
		}

	override fun getCurrentUser(): User? = userCache.get()

	override fun setCurrentUser(user: User) {
		userCache.set(user)
	}

	override fun setSpaceInitialized(initialized: Boolean) {
		preferences.edit {
			putBoolean("space_initialized", initialized)
		}
	}
}
