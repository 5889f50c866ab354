/*
 * Declares the operations on the items held by an album item of a space. Each call names the space
 * by spaceId. Reads come either as a one-shot list picked by DataSource or as a Flow.
 */
package app.domain.repository

import app.account.repository.DataSource
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.space.NordeBexItem

/** The items inside an album item of a space (implemented by app.rank.FirestoreSpaceContentsRepository). */
interface AlbumContentsRepository {
    /**
     * Takes the album item and its initial contents together. It returns one NordeBexItem, while
     * the other writes here return lists.
     */
    suspend fun createAlbum(spaceId: String, nordeBexItem: NordeBexItem, albumContentItems: List<NordeBexItem>): NordeBexItem

    suspend fun createAlbumContentItems(spaceId: String, albumNordeBexItemId: String, items: List<NordeBexItem>): List<NordeBexItem>

    suspend fun deleteAlbumContentItems(spaceId: String, albumNordeBexItemId: String, items: List<NordeBexItem>): List<NordeBexItem>

    /**
     * Only this read takes a DataSource. observeAlbumItems takes none.
     */
    suspend fun getAlbumContents(spaceId: String, nordeBexItemId: String, dataSource: DataSource): List<NordeBexItem>

    fun observeAlbumItems(spaceId: String, albumNordeBexItemId: String): Flow<List<NordeBexItem>>

    suspend fun updateAlbumNordeBexItems(spaceId: String, albumNordeBexItemId: String, spaceItems: List<NordeBexItem>): List<NordeBexItem>
}
