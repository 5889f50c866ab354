/*
 * Keeps the selected space id in shared preferences and mirrors it in a StateFlow. The flow is
 * seeded from the stored value when the object is constructed.
 */
package app.pendingcontent

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.domain.repository.SpaceSelectionRepository

class SelectedSpacePreferences(private val preferences: SharedPreferences) : SpaceSelectionRepository {

	private val selectedSpaceState = MutableStateFlow(getSelectedSpaceId())

	override fun observeSelectedSpaceId(): Flow<String?> {
		return selectedSpaceState
	}

	override fun getSelectedSpaceId(): String? {
		return preferences.getString("KEY_SELECTED_SPACE", null)
	}

	override fun selectSpace(spaceId: String?) {
		// The flow is updated before the write, so observers are notified even if the write fails.
		selectedSpaceState.value = spaceId
		// The true argument makes this a synchronous commit. A null id removes the key, and the
		// next read then returns null.
		preferences.edit(true) {
			putString("KEY_SELECTED_SPACE", spaceId)
		}
	}
}
