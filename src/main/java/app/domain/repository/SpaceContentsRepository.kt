/*
 * Declares storage of a space's top-level items, keyed by spaceId in every call except
 * saveNordeBexItem. Reads are one-shot or Flow-based, and most take a DataSource. Batch writes
 * take a list of items and return a list.
 */
package app.domain.repository

import app.account.repository.DataSource
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type

/** The top-level items of a space (implemented by app.rank.FirestoreSpaceContentsRepository). */
interface SpaceContentsRepository {
    suspend fun getSpaceContents(spaceId: String, dataSource: DataSource): List<NordeBexItem>

    /**
     * Returns only a count and, unlike getSpaceContents, takes no DataSource to choose where it is
     * read.
     */
    suspend fun spaceContentsCount(spaceId: String): Int

    fun observeSpaceContents(spaceId: String, source: DataSource): Flow<List<NordeBexItem>>

    suspend fun createNordeBexItems(spaceId: String, items: List<NordeBexItem>): List<NordeBexItem>

    suspend fun deleteNordeBexItems(spaceId: String, items: List<NordeBexItem>): List<NordeBexItem>

    suspend fun getNordeBexItem(spaceId: String, nordeBexItemId: String): NordeBexItem?

    fun observeNordeBexItem(spaceId: String, nordeBexItemId: String, dataSource: DataSource): Flow<NordeBexItem?>

    suspend fun getFirstNordeBexItem(spaceId: String, dataSource: DataSource): NordeBexItem?

    suspend fun setUploadId(spaceId: String, uploadID: String, nordeBexItemId: String)

    suspend fun getUploadingSpaceContents(spaceId: String, dataSource: DataSource): List<NordeBexItem>

    /**
     * This is the only write here without a spaceId parameter. It takes the whole item and returns
     * a NordeBexItem.
     */
    suspend fun saveNordeBexItem(nordeBexItem: NordeBexItem): NordeBexItem

    suspend fun updateNordeBexItems(spaceId: String, spaceItems: List<NordeBexItem>): List<NordeBexItem>

    /**
     * Sets the asset URL, thumbnail URL, type and uploading flag of one item by id. The URLs and
     * the type are nullable, and the call returns a String.
     */
    suspend fun setMediaToNordeBexItem(
        spaceId: String,
        additionalData: String?,
        nordeBexItemId: String,
        assetUrl: String?,
        thumbnailUrl: String?,
        isUploading: Boolean,
        type: Type?
    ): String
}
