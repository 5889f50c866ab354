/*
 * Declares the space API the app calls. It joins the selection calls also declared by
 * SpaceSelectionRepository with space and item calls named like those of RemoteSpaceRepository,
 * SpaceContentsRepository and AlbumContentsRepository. Reads that accept a DataSource default it
 * here to DataSource.Default, so callers may leave it out. Two observers return non-null flows
 * where the same-named calls on the narrower repositories emit nullable values.
 */
package app.domain.repository

import app.account.repository.DataSource
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.StoryboardConfig
import la.unum.design.core.domain.entity.space.Type

/** The spaces of the user, their contents and the selected space (implemented by app.repository.SpaceRepositoryImpl). */
interface SpaceRepository {
    suspend fun updateSpaceName(spaceId: String, name: String)

    /**
     * Emits nullable ids, since selectSpace also accepts null.
     */
    fun observeSelectedSpaceId(): Flow<String?>

    fun streamAlbumContents(spaceId: String, albumNordeBexItemId: String): Flow<List<NordeBexItem>>

    suspend fun updateStoryboardConfig(spaceId: String, config: StoryboardConfig)

    /**
     * Defaults the source to DataSource.Default, which the same-named SpaceContentsRepository
     * method does not.
     */
    suspend fun getUploadingSpaceContents(spaceId: String, source: DataSource = DataSource.Default): List<NordeBexItem>

    suspend fun getAllSpaces(source: DataSource = DataSource.Default): List<Space>

    suspend fun getNordeBexItem(spaceId: String, id: String): NordeBexItem?

    fun getSelectedSpaceId(): String?

    /**
     * Points an item at its uploaded media (or, with null URLs and Type.PLACEHOLDER, resets it):
     * the arguments go in order to SpaceContentsRepository.setMediaToNordeBexItem(spaceId, albumId?,
     * nordeBexItemId, assetUrl?, thumbnailUrl?, isUploading, type?).
     */
    suspend fun uploadSpaceAsset(
        spaceId: String,
        fileId: String?,
        name: String,
        extension: String?,
        mimeType: String?,
        isPublic: Boolean,
        type: Type?
    ): String

    suspend fun createNordeBexItems(spaceId: String, nordeBexItems: List<NordeBexItem>): List<NordeBexItem>

    suspend fun getCurrentSpace(): Space?

    suspend fun setSpaceSortOrder(spaceId: String, sortOrder: Int)

    /**
     * Emits Space rather than Space?, unlike RemoteSpaceRepository.observeCurrentSpace, although
     * getCurrentSpace here stays nullable.
     */
    fun observeCurrentSpace(): Flow<Space>

    fun observeSpaceContents(spaceId: String, source: DataSource = DataSource.Default): Flow<List<NordeBexItem>>

    suspend fun getSpace(id: String): Space

    /**
     * Takes no spaceId, so it is not limited to one space.
     */
    suspend fun deleteAll()

    /**
     * Takes the id of the target item and the new items, and returns a list like the other album
     * writes.
     */
    suspend fun replaceAlbumContentItems(spaceId: String, targetNordeBexItemId: String, newNordeBexItems: List<NordeBexItem>): List<NordeBexItem>

    suspend fun getSpaceContents(spaceId: String, source: DataSource = DataSource.Default): List<NordeBexItem>

    suspend fun countSpaceContents(spaceId: String): Int

    suspend fun deleteAlbumContentItems(spaceId: String, nordeBexItemId: String, nordeBexItems: List<NordeBexItem>): List<NordeBexItem>

    /**
     * Takes a name and a StoryboardConfig but no spaceId, and returns a String.
     * updateStoryboardConfig instead changes the config of a space that already has an id.
     */
    suspend fun createStoryboard(name: String, config: StoryboardConfig): String

    suspend fun getFirstNordeBexItem(spaceId: String, source: DataSource = DataSource.Default): NordeBexItem?

    suspend fun listAlbumContents(spaceId: String, albumNordeBexItemId: String, source: DataSource = DataSource.Default): List<NordeBexItem>

    fun observeAllSpaces(source: DataSource = DataSource.Default): Flow<List<Space>>

    /**
     * Has the same parameters as RemoteSpaceRepository.updateThumbnail: a spaceId and a nullable
     * URL.
     */
    suspend fun updateSolmeRex(spaceId: String, thumbnailUrl: String?)

    suspend fun createAlbum(spaceId: String, currentNordeBexItem: NordeBexItem, newNordeBexItems: List<NordeBexItem>): NordeBexItem

    suspend fun deleteNordeBexItems(spaceId: String, nordeBexItems: List<NordeBexItem>): List<NordeBexItem>

    suspend fun updateNordeBexItems(spaceId: String, nordeBexItems: List<NordeBexItem>): List<NordeBexItem>

    suspend fun deleteSpace(spaceId: String)

    /**
     * Accepts null as well as an id.
     */
    fun selectSpace(spaceId: String?)

    /**
     * Non-null counterpart of getSelectedSpaceId, for callers that need a selected space id.
     */
    fun requireSelectedSpaceId(): String

    /**
     * Like SpaceContentsRepository.saveNordeBexItem, it takes the whole item with no spaceId.
     */
    suspend fun replaceNordeBexItem(nordeBexItem: NordeBexItem): NordeBexItem

    suspend fun createAlbumContentItems(spaceId: String, albumNordeBexItemId: String, nordeBexItems: List<NordeBexItem>): List<NordeBexItem>

    /**
     * Emits NordeBexItem rather than NordeBexItem?, unlike
     * SpaceContentsRepository.observeNordeBexItem.
     */
    fun observeNordeBexItem(spaceId: String, nordeBexItemId: String, source: DataSource = DataSource.Default): Flow<NordeBexItem>

    /**
     * Orders items by two item ids within one space, not by a numeric position.
     */
    suspend fun setNordeBexOrder(spaceId: String, idBefore: String, idAfter: String)
}
