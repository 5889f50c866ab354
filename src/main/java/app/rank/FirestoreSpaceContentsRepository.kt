/*
 * Serves a space's items and its albums' child items from Firestore, both as one-off reads and as
 * live flows, and forwards create, update and delete calls to FirestoreSpaceRepository. Each read
 * that returns top-level items passes through addAlbumItems or collectAlbumItems, which fetch each
 * album's children with an extra read, and then sorts by rank. The two list flows retry when
 * RankMigrationDeps.migrate approves a failure for the space. Most one-off calls switch to
 * Dispatchers.IO; setUploadId, saveNordeBexItem, getAlbumContents and the two list reads run on
 * the caller's dispatcher.
 */
package app.rank

import app.account.repository.AccountRepository
import app.account.repository.DataSource
import app.firestore.extension.toFlow
import app.firestore.extension.toFlowOrDefault
import firestore2.FirestoreSpaceRepository
import firestore2.SpaceFromDocument
import firestore2.SpaceListReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import app.domain.repository.AlbumContentsRepository
import app.domain.repository.SpaceContentsRepository

/**
 * Implements both the space-level and album-level repository contracts over one
 * FirestoreSpaceRepository, so album children and top-level items share the same reference
 * builders: spaceItemsReference for the space and albumReference for one album.
 */
class FirestoreSpaceContentsRepository(
    private val firestoreSpaceRepository: FirestoreSpaceRepository,
    private val rankMigration: RankMigrationDeps,
    private val accountRepository: AccountRepository,
) : SpaceContentsRepository, AlbumContentsRepository {

    override suspend fun getSpaceContents(
        spaceId: String,
        dataSource: DataSource
    ): List<NordeBexItem> {
        // An empty whereEqualTo map applies no field filter, so every item in the space is read.
        val items = firestoreSpaceRepository.getNordeBexItems(
            spaceId = spaceId,
            whereEqualTo = emptyMap(),
            source = dataSource.toFirestoreSource()
        )

        // Album children are read with the same dataSource as the parent list, so a cache-only
        // parent read also reads its children from cache.
        return items.addAlbumItems(spaceId, dataSource)
            .sortByRank()
    }

    override suspend fun spaceContentsCount(spaceId: String): Int {
        // A null size from the repository becomes 0, so callers never see null.
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.spaceSize(spaceId = spaceId)
        } ?: 0
    }

    override fun observeSpaceContents(spaceId: String, source: DataSource): Flow<List<NordeBexItem>> {
        // At most 1000 top-level items are observed; anything beyond that is left out of the
        // emitted lists.
        return firestoreSpaceRepository.spaceItemsReference(spaceId = spaceId)
            .limit(1000)
            .toFlow(
                null,
                mapper = SpaceListReader(spaceId = spaceId, albumNordeBexItemId = null),
                source = source.toFirestoreSource()
            )
            .retryWhen { cause, _ ->
                rankMigration.migrate(spaceId = spaceId, cause = cause)
            }
            .flatMapLatest { items ->
                flow { emit(items.addAlbumItems(spaceId, DataSource.Default)) }
            }
            .map { it.sortByRank() }
            .flowOn(Dispatchers.Default)
    }

    /**
     * Writes the items under the space's top-level items reference and returns what addItems
     * returns.
     */
    override suspend fun createNordeBexItems(
        spaceId: String,
        items: List<NordeBexItem>
    ): List<NordeBexItem> {
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.addItems(
                spaceId = spaceId,
                spaceQuery = firestoreSpaceRepository.spaceItemsReference(spaceId),
                items = items
            )
        }
    }

    /**
     * Same write as createNordeBexItems, but under the album's reference, so the items become that
     * album's children.
     */
    override suspend fun createAlbumContentItems(
        spaceId: String,
        albumNordeBexItemId: String,
        items: List<NordeBexItem>
    ): List<NordeBexItem> {
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.addItems(
                spaceId = spaceId,
                spaceQuery = firestoreSpaceRepository.albumReference(
                    spaceId = spaceId,
                    albumId = albumNordeBexItemId
                ),
                items = items
            )
        }
    }

    /**
     * Removes the items from the album's collection; the same items in the space's top-level
     * collection are not touched here.
     */
    override suspend fun deleteAlbumContentItems(
        spaceId: String,
        albumNordeBexItemId: String,
        items: List<NordeBexItem>
    ): List<NordeBexItem> {
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.deleteItems(
                items = items,
                source = firestoreSpaceRepository.albumReference(
                    spaceId = spaceId,
                    albumId = albumNordeBexItemId
                )
            )
        }
    }

    override suspend fun deleteNordeBexItems(
        spaceId: String,
        items: List<NordeBexItem>
    ): List<NordeBexItem> {
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.deleteItems(
                items = items,
                source = firestoreSpaceRepository.spaceItemsReference(spaceId)
            )
        }
    }

    /**
     * A missing document gives null, because the safe call skips the album lookup; an album result
     * comes back with its rank-sorted children, read with DataSource.Default.
     */
    override suspend fun getNordeBexItem(
        spaceId: String,
        nordeBexItemId: String
    ): NordeBexItem? {
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.getNordeBexItem(
                spaceId = spaceId,
                nordeBexItemId = nordeBexItemId
            )?.collectAlbumItems(spaceId, DataSource.Default)
        }
    }

    /**
     * Unlike getNordeBexItem, this emits the document as read and never attaches album
     * children.
     */
    override fun observeNordeBexItem(
        spaceId: String,
        nordeBexItemId: String,
        dataSource: DataSource
    ): Flow<NordeBexItem?> {
        return firestoreSpaceRepository.spaceItemsReference(spaceId)
            .document(nordeBexItemId)
            .toFlow(
                mapper = SpaceFromDocument(spaceId = spaceId),
                source = dataSource.toFirestoreSource()
            )
    }

    /**
     * Mirrors getNordeBexItem: the caller's dataSource applies only to the first-item read, and
     * its album children use DataSource.Default.
     */
    override suspend fun getFirstNordeBexItem(
        spaceId: String,
        dataSource: DataSource
    ): NordeBexItem? {
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.getFirstNordeBexItem(
                spaceId = spaceId,
                source = dataSource.toFirestoreSource()
            )?.collectAlbumItems(spaceId, DataSource.Default)
        }
    }

    /**
     * Writes only the uploadID field of the item, passing albumId as null.
     */
    override suspend fun setUploadId(spaceId: String, uploadID: String, nordeBexItemId: String) {
        firestoreSpaceRepository.updateNordeBexItemFields(
            spaceId = spaceId,
            fields = mapOf("uploadID" to uploadID),
            nordeBexItemId = nordeBexItemId,
            albumId = null
        )
    }

    override suspend fun getUploadingSpaceContents(
        spaceId: String,
        dataSource: DataSource
    ): List<NordeBexItem> {
        // The isUploading == true filter restricts the read to items still marked as uploading;
        // albums among them are expanded like in getSpaceContents.
        val items = firestoreSpaceRepository.getNordeBexItems(
            spaceId = spaceId,
            whereEqualTo = mapOf("isUploading" to true),
            source = dataSource.toFirestoreSource()
        )

        return items.addAlbumItems(spaceId, dataSource).sortByRank()
    }

    /**
     * Passes the whole item to replaceNordeBexItem with no spaceId, so the item itself must carry
     * what that call needs to locate it.
     */
    override suspend fun saveNordeBexItem(nordeBexItem: NordeBexItem): NordeBexItem {
        return firestoreSpaceRepository.replaceNordeBexItem(item = nordeBexItem)
    }

    override suspend fun createAlbum(
        spaceId: String,
        nordeBexItem: NordeBexItem,
        albumContentItems: List<NordeBexItem>
    ): NordeBexItem {
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.createAlbum(
                spaceId = spaceId,
                album = nordeBexItem,
                items = albumContentItems,
            )
        }
    }

    /**
     * A null album read becomes an empty list, so callers and addAlbumItems never handle null.
     */
    override suspend fun getAlbumContents(
        spaceId: String,
        nordeBexItemId: String,
        dataSource: DataSource
    ): List<NordeBexItem> {
        return firestoreSpaceRepository.getAlbumItems(
            spaceId = spaceId,
            albumId = nordeBexItemId,
            source = dataSource.toFirestoreSource()
        )?.sortByRank() ?: emptyList()
    }

    override fun observeAlbumItems(
        spaceId: String,
        albumNordeBexItemId: String
    ): Flow<List<NordeBexItem>> {
        // Unlike observeSpaceContents, this flow sets no 1000-item limit and takes no DataSource,
        // and it does not expand nested albums.
        return firestoreSpaceRepository.albumReference(spaceId, albumNordeBexItemId)
            .toFlowOrDefault(
                null,
                mapper = SpaceListReader(
                    spaceId = spaceId,
                    albumNordeBexItemId = albumNordeBexItemId
                )
            )
            .retryWhen { cause, _ ->
                rankMigration.migrate(spaceId = spaceId, cause = cause)
            }
            .map { it.sortByRank() }
            .flowOn(Dispatchers.Default)

    }

    /**
     * Both update methods call the same updateNordeBexItems and differ only in the reference
     * passed: the space's items or one album's items.
     */
    override suspend fun updateNordeBexItems(
        spaceId: String,
        spaceItems: List<NordeBexItem>
    ): List<NordeBexItem> {
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.updateNordeBexItems(
                nordeBexItemsQuery = firestoreSpaceRepository.spaceItemsReference(spaceId),
                items = spaceItems
            )
        }
    }

    override suspend fun updateAlbumNordeBexItems(
        spaceId: String,
        albumNordeBexItemId: String,
        spaceItems: List<NordeBexItem>
    ): List<NordeBexItem> {
        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.updateNordeBexItems(
                nordeBexItemsQuery = firestoreSpaceRepository.albumReference(
                    spaceId = spaceId,
                    albumId = albumNordeBexItemId
                ),
                items = spaceItems
            )
        }
    }

    /**
     * additionalData is passed as albumId to updateNordeBexItemFields.
     */
    override suspend fun setMediaToNordeBexItem(
        spaceId: String,
        additionalData: String?,
        nordeBexItemId: String,
        assetUrl: String?,
        thumbnailUrl: String?,
        isUploading: Boolean,
        type: Type?
    ): String {

        return withContext(Dispatchers.IO) {
            firestoreSpaceRepository.updateNordeBexItemFields(
                spaceId = spaceId,
                albumId = additionalData,
                nordeBexItemId = nordeBexItemId,
                fields = mutableMapOf<String, Any?>(
                    "assetURL" to assetUrl,
                    "thumbnailURL" to thumbnailUrl,
                    "isUploading" to isUploading
                ).apply {
                    // itemType is added only when type is non-null: with type = null the map holds
                    // three entries, otherwise four.
                    type?.also {
                        this["itemType"] = it
                    }
                }
            )
        }
    }

    /**
     * sortedBy is stable, so items with equal rank keep their incoming order; for ranks 3, 1, 3 on
     * items A, B, C the result is B, A, C.
     */
    fun List<NordeBexItem>.sortByRank(): List<NordeBexItem> {
        return sortedBy { it.rank }
    }

    /**
     * Replaces each ALBUM item with a copy whose additionalNordeBexItems holds its rank-sorted
     * children. Other items pass through unchanged, and the outer order is kept. Lookups run one
     * album at a time, so a list with three albums costs three extra reads.
     */
    suspend fun List<NordeBexItem>.addAlbumItems(
        spaceId: String,
        dataSource: DataSource
    ): List<NordeBexItem> {
        // An empty list returns immediately without any album read.
        if (isEmpty()) return this
        return map {
            when (it.itemType) {
                Type.ALBUM -> {
                    // Each album's id comes from requireId and its children come from
                    // getAlbumContents, which already sorts them and turns a null read into an
                    // empty list.
                    it.copy(
                        albumItems = getAlbumContents(
                            spaceId = spaceId,
                            nordeBexItemId = it.requireId(),
                            dataSource = dataSource
                        )
                    )
                }
                else -> it
            }
        }
    }

    /**
     * Single-item counterpart of addAlbumItems: it calls getAlbumItems directly with the same
     * null-to-empty and rank sort as getAlbumContents, and returns non-album items unchanged.
     */
    suspend fun NordeBexItem.collectAlbumItems(
        spaceId: String,
        dataSource: DataSource
    ): NordeBexItem {
        return when (itemType) {
            Type.ALBUM -> {
                copy(
                    albumItems = firestoreSpaceRepository.getAlbumItems(
                        spaceId = spaceId,
                        albumId = requireId(),
                        source = dataSource.toFirestoreSource()
                    )?.sortByRank() ?: emptyList()
                )
            }
            else -> this
        }
    }

}
