package app.pendingcontent

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import settings.SpaceSelectionRepository

class SelectedSpacePreferences(private val preferences: SharedPreferences) : SpaceSelectionRepository {

	/**
	 * The flow starts from the stored value read at construction.
	 */
	private val selectedSpaceState = MutableStateFlow(readSelectedSpace())

	override fun observeSelectedSpace(): Flow<String?> {
		return selectedSpaceState
	}

	override fun readSelectedSpace(): String? {
		return preferences.getString("KEY_SELECTED_SPACE", null)
	}

	override fun setSelectedSpace(spaceId: String?) {
		// Observers see the new value before the blocking commit finishes.
		selectedSpaceState.value = spaceId
		preferences.edit(true) {
			// A null id removes the key, so a later read returns null.
			putString("KEY_SELECTED_SPACE", spaceId)
		}
	}
}
