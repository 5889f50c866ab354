package app.domain.repository

import kotlinx.coroutines.flow.Flow

/** The id of the space the user works in (implemented by app.pendingcontent.SelectedSpacePreferences). */
interface SpaceSelectionRepository {
    fun observeSelectedSpaceId(): Flow<String?>

    fun getSelectedSpaceId(): String?

    fun selectSpace(spaceId: String?)
}
