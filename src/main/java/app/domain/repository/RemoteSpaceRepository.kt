/*
 * Declares access to space documents. It has suspend getters for one space, the current space or
 * all spaces, Flow observers for the current space and the list, and per-field updates and
 * deletion keyed by spaceId.
 */
package app.domain.repository

import app.account.repository.DataSource
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.StoryboardConfig

/** The space documents themselves (implemented by app.rank.FirestoreGridSpaceRepository). */
interface RemoteSpaceRepository {
    suspend fun updateTitle(spaceId: String, title: String)

    suspend fun updateStoryboardConfig(spaceId: String, config: StoryboardConfig)

    suspend fun getAllSpaces(source: DataSource): List<Space>

    /**
     * The result is nullable, unlike getSpace, which returns a Space for a given id.
     */
    suspend fun getCurrentSpace(): Space?

    suspend fun updateShiftOffset(spaceId: String, shiftOffset: Int)

    fun observeCurrentSpace(): Flow<Space?>

    suspend fun getSpace(spaceId: String): Space

    fun observeAllSpaces(source: DataSource): Flow<List<Space>>

    suspend fun updateThumbnail(spaceId: String, thumbnailUrl: String?)

    suspend fun deleteSpace(spaceId: String)
}
