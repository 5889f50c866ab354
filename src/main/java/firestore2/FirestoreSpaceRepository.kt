/*
 * Reads and writes spaces and their content items in Firestore. The data lives in the "spaces"
 * collection, each space's items in its "contents" subcollection, and an album's items in an
 * "albumContents" subcollection under the album's contents document. Queries map snapshots to
 * Space or NordeBexItem with toSpace and InstagramDataMapper. Commands build a write batch or
 * update, then branch on isConnected: online they await the task, and offline they follow a
 * snapshot flow of the target collection until the local data shows the write, mostly through
 * waitForNordeBexItems. Type enums become strings before writing, and toSpace turns the stored
 * space type back into an enum.
 */
package firestore2

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import app.auth2.ConnectionProvider
import app.firestore.extension.getCollection
import app.firestore.extension.toFlow
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.StoryboardConfig
import la.unum.design.core.domain.entity.space.Type
import app.belletix.InstagramDataMapper
import app.publish.PublishInfo
import layout.SpaceLayout
import update.SpaceContentItemUpdate
import java.util.Date

class FirestoreSpaceRepository(
    val firestore: FirebaseFirestore,
    val connectivityStateFlow: ConnectionProvider
) {

    fun spaceReference(): CollectionReference {
        return firestore.collection("spaces")
    }

    fun spaceItemsReference(spaceId: String): CollectionReference {
        return spaceReference().document(spaceId).collection("contents")
    }

    /**
     * The album is itself a document in spaces/{spaceId}/contents, and its items live under that
     * document's own albumContents subcollection.
     */
    fun albumReference(spaceId: String, albumId: String): CollectionReference {
        return spaceItemsReference(spaceId)
            .document(albumId)
            .collection("albumContents")
    }

    /**
     * Reads the current state value without suspending; each command checks it once, so a state
     * change during a write does not switch to the other branch.
     */
    fun isConnected(): Boolean =
        connectivityStateFlow.observeState().value == ConnectionProvider.ConnectionState.Connected

    // Queries

    internal suspend fun getNordeBexItem(spaceId: String, nordeBexItemId: String): NordeBexItem? {
        // A missing document returns null instead of being mapped; the album id and the last
        // mapper argument are passed as null because these are top-level contents items.
        return spaceItemsReference(spaceId)
            .document(nordeBexItemId)
            .get()
            .await()
            .takeIf { it.exists() }?.let { InstagramDataMapper.toNordeBexItem(it, spaceId, null, null) }
    }

    internal suspend fun spaceSize(spaceId: String): Int? =
        spaceItemsReference(spaceId)
            .get()
            .await()
            ?.size()

    /**
     * Ordering by rank and limiting to one gives the lowest-ranked item; an empty collection
     * yields null through firstOrNull.
     */
    internal suspend fun getFirstNordeBexItem(spaceId: String, source: Source): NordeBexItem? =
        spaceItemsReference(spaceId)
            .orderBy("rank")
            .limit(1)
            .get(source)
            .await()
            .firstOrNull()
            ?.takeIf { it.exists() }
            ?.let { InstagramDataMapper.toNordeBexItem(it, spaceId, null, null) }

    internal suspend fun getSpace(
        spaceId: String
    ): Space {
        // No exists() check is made here, so for a missing document toSpace falls back to its
        // defaults: Grid type, empty title and the current time.
        val document = spaceReference()
            .document(spaceId)
            .get()
            .await()

        return document.toSpace()
    }

    internal suspend fun getSpaces(
        userId: String? = null,
        communityId: String? = null,
        whereEqualTo: Map<String, Any> = mapOf(),
        source: Source
    ): List<Space> {
        val spaces: List<Space> =
            spaceReference().getCollection(
                whereEqualTo = buildMap {
                    putAll(whereEqualTo)
                    userId?.let { put("owner", it) }
                    communityId?.let { put("groupId", it) }
                },
                source = source,
                mapper = { snapshot -> snapshot.map { it.toSpace() } }
            )
        // Story spaces are dropped after the fetch rather than in the query, so the result can be
        // shorter than the number of matched documents.
        return spaces.filter { space ->
            space.type == Space.Type.Grid || space.type == Space.Type.Storyboard
        }
    }

    internal suspend fun getAlbumItems(
        spaceId: String, albumId: String, source: Source
    ): List<NordeBexItem>? {
        return albumReference(spaceId, albumId)
            .get(source)
            .await()?.map {
                // Album items receive the albumId, unlike top-level items, so later writes such as
                // replaceNordeBexItem can resolve their albumContents path.
                InstagramDataMapper.toNordeBexItem(it, spaceId, albumId, null)
            }
    }

    suspend fun getNordeBexItems(
        spaceId: String,
        whereEqualTo: Map<String, Any>,
        source: Source
    ): List<NordeBexItem> {
        val collection = spaceItemsReference(spaceId)
            .limit(1000)
        return collection.getCollection(
            whereEqualTo = whereEqualTo,
            source = source,
            mapper = { snapshot -> snapshot.map { InstagramDataMapper.toNordeBexItem(it, spaceId, null, null) } }
        )
    }

    fun spaceItemsFlow(
        userId: String? = null,
        communityId: String? = null,
        whereEqualTo: Map<String, Any> = mapOf(),
        source: Source
    ): Flow<List<Space>> {
        val collection = spaceReference()

        // This is the live version of getSpaces, with the same filter merge and the same
        // Grid/Storyboard filter applied to every emission.
        return collection.toFlow(
            whereEqualTo = buildMap {
                putAll(whereEqualTo)
                userId?.let { put("owner", it) }
                communityId?.let { put("groupId", it) }
            },
            mapper = { snapshot -> snapshot.map { it.toSpace() } },
            source = source,
        ).map { spaces ->
            spaces.filter { space ->
                space.type == Space.Type.Grid || space.type == Space.Type.Storyboard
            }
        }
    }

    /**
     * Follows one space document; a missing document emits null.
     */
    fun getSpaceFlow(spaceId: String): Flow<Space?> =
        spaceReference().document(spaceId).toFlow(
            mapper = { document -> document.takeIf { it.exists() }?.toSpace() },
            source = Source.DEFAULT
        )

    /**
     * A document of spaces/{spaceId}/contents is published from its space item.
     */
    fun toPublishSource(document: DocumentSnapshot): PublishInfo.PublishSource =
        PublishInfo.PublishSource.Space(checkNotNull(document.reference.parent.parent).id, document.id)

    // Commands

    suspend fun deleteItems(items: List<NordeBexItem>, source: CollectionReference): List<NordeBexItem> {
        // linkedMapOf keeps input order for the returned list; a repeated id collapses to one
        // entry that keeps its first position and the later item.
        val documents = linkedMapOf(*items.map { source.document(it.requireId()) to it }.toTypedArray())
        val task = firestore.runBatch { batch ->
            documents.forEach { batch.delete(it.key) }
        }
        // Online, the task is awaited until the server acknowledges the batch. Offline, that would
        // not finish, so the code waits on the local snapshot instead.
        if (isConnected()) {
            task.await()
        } else {
            // Offline, wait until the local snapshot no longer contains the deleted items
            val ids = items.map { it.requireId() }
            // Completes on the first snapshot in which none of the deleted ids appear.
            source
                .orderBy("rank")
                .toFlow(mapper = { snapshot -> snapshot.map { it.id to it.data } })
                .first { snapshot ->
                    ids.none { id -> snapshot.any { it.first == id } }
                }
        }
        return documents.map { it.value }
    }

    internal suspend fun addItems(
        spaceId: String,
        spaceQuery: CollectionReference,
        items: List<NordeBexItem>
    ): List<NordeBexItem> {
        // document() with no path makes a fresh auto-id reference on the client, so the new ids
        // are known before the batch runs and can be returned.
        val documents = linkedMapOf(*items.map { spaceQuery.document() to it }.toTypedArray())
        val task = firestore.runBatch { batch ->
            documents.forEach { (document, item) ->
                batch.set(document, toFirestoreFields(item))
            }
        }
        if (isConnected()) {
            task.await()
        } else {
            // Each update has an empty field map, so the wait only checks that every new id is
            // present in the snapshot.
            waitForNordeBexItems(
                spaceQuery,
                documents.keys.toList().map { SpaceContentItemUpdate(it.id, emptyMap()) }
            )
        }
        // The returned copies carry the generated ids and the spaceId, while the written fields
        // come from toFirestoreFields.
        return documents.map { it.value.copy(id = it.key.id, spaceId = spaceId) }
    }

    internal suspend fun createAlbum(
        spaceId: String,
        album: NordeBexItem,
        items: List<NordeBexItem>
    ): NordeBexItem {
        val spaceQuery = spaceItemsReference(spaceId)
        // The album id is generated first so that albumQuery can address the album's subcollection
        // inside the same batch that creates the album.
        val document = spaceQuery.document()
        val albumQuery = albumReference(spaceId, document.id)
        val documents = linkedMapOf(*items.map { spaceQuery.document(it.requireId()) to it }.toTypedArray())
        // Moves the items from the space contents into the new album
        val task = firestore.runBatch { batch ->
            batch.set(document, toFirestoreFields(album))
            // Each item is deleted from contents and written under the album with the same id; all
            // of this is one batch, so it is applied together.
            documents.forEach { (reference, item) ->
                batch.delete(reference)
                batch.set(albumQuery.document(reference.id), toFirestoreFields(item))
            }
        }
        if (isConnected()) {
            task.await()
        } else {
            // Offline, only the album document's appearance in contents is awaited, not the moved
            // items.
            waitForNordeBexItems(spaceQuery, listOf(SpaceContentItemUpdate(document.id, emptyMap())))
        }
        return album.copy(id = document.id)
    }

    internal suspend fun replaceNordeBexItem(item: NordeBexItem): NordeBexItem {
        val albumId = item.albumId
        val nordeBex: CollectionReference
        if (albumId != null) {
            nordeBex = albumReference(item.requireSpaceId(), albumId)
        } else {
            nordeBex = spaceItemsReference(item.requireSpaceId())
        }
        val document = nordeBex.document(item.requireId())
        // The cached document is the base, so stored fields that toFirestoreFields does not
        // produce are carried over; a snapshot with no data starts from an empty map.
        val data: MutableMap<String, Any?> =
            document.get(Source.CACHE).await().data?.toMutableMap<String, Any?>() ?: mutableMapOf()
        val newDocument = nordeBex.document()
        // New fields overwrite same-named cached ones, for example a changed rank or caption.
        val fields = toFirestoreFields(item)
        fields.forEach { (k, v) ->
            data.put(k, v)
        }

        // Draft items drop their publish info
        if ((item.publishInfo)?.status == PublishInfo.PublishStatus.DraftStatus) {
            // Writing an explicit null clears publishInfo in the new document rather than leaving
            // the cached value.
            data.put("publishInfo", null)
        }
        // The item moves to a new auto-id document: the old one is deleted and the merged data is
        // written under newDocument in one batch.
        val task = firestore.runBatch {
            it.delete(document)
            it.set(newDocument, data)
        }

        if (isConnected()) {
            task.await()
        } else {
            // Offline, wait until the local snapshot reflects the write
            waitForNordeBexItems(
                nordeBex,
                listOf(SpaceContentItemUpdate(newDocument.id, toFirestoreFields(item)))
            )
        }
        // The caller gets the item under its new id; the old id no longer exists after the batch.
        return item.copy(id = newDocument.id)
    }

    internal suspend fun updateNordeBexItemFields(
        spaceId: String,
        nordeBexItemId: String,
        albumId: String?,
        fields: Map<String, Any?>
    ): String {
        val reference: CollectionReference
        if (albumId != null) {
            reference = albumReference(spaceId, albumId)
        } else {
            reference = spaceItemsReference(spaceId)
        }

        // Any "itemType" value must be a Type enum and is stored as its string; another value
        // under that key fails the cast.
        val normalizedData = fields.mapItemTypeToString()
        val task = reference
            .document(nordeBexItemId)
            .update(normalizedData)

        if (isConnected()) {
            task.await()
        } else {
            // Offline, wait until the local snapshot reflects the write
            waitForNordeBexItems(
                reference,
                listOf(SpaceContentItemUpdate(nordeBexItemId, normalizedData))
            )
        }
        return nordeBexItemId
    }

    internal suspend fun updateNordeBexItems(
        nordeBexItemsQuery: CollectionReference,
        items: List<NordeBexItem>
    ): List<NordeBexItem> {
        val documents = linkedMapOf(
            *items.map { nordeBexItemsQuery.document(it.requireId()) to it }.toTypedArray()
        )
        val task = firestore.runBatch { batch ->
            documents.forEach { (document, item) ->
                batch.set(document, toFirestoreFields(item))
            }
        }
        if (isConnected()) {
            task.await()
        } else {
            waitForNordeBexItems(
                nordeBexItemsQuery,
                documents.map { item -> SpaceContentItemUpdate(item.key.id, toFirestoreFields(item.value)) }
            )
        }
        return documents.map { it.value }
    }

    internal suspend fun updateNordeBexItemsFields(
        spaceId: String,
        fields: List<SpaceContentItemUpdate>
    ): List<String> {
        val nordeBexItemsQuery = spaceItemsReference(spaceId)
        val documents = fields
            .map { it -> Pair(nordeBexItemsQuery.document(it.id), it.fields) }
        // Firestore batches hold at most 500 writes
        val chunks = documents.chunked(500)
        // Every batch is started before any of them is awaited or waited on.
        val operations = chunks.map { chunk ->
            firestore.runBatch { batch ->
                chunk.forEach { (document, fields) ->
                    batch.update(document, fields.mapItemTypeToString())
                }
            }
        }
        // Connectivity is re-read for each chunk, so some chunks can be awaited and others waited
        // on locally.
        operations.forEachIndexed { index, operation ->
            if (isConnected()) {
                operation.await()
            } else {
                waitForNordeBexItems(
                    nordeBexItemsQuery,
                    chunks[index].map { SpaceContentItemUpdate(it.first.id, it.second.mapItemTypeToString()) }
                )
            }
        }
        return documents.map { it.first.id }
    }

    internal suspend fun updateSpaceFields(spaceId: String, fields: Map<String, Any?>): String {
        // A "spaceType" value must be a Space.Type enum and is stored as its string.
        val normalizedSpace = fields.mapSpaceTypeToString()
        val task = spaceReference()
            .document(spaceId)
            .update(normalizedSpace)

        if (isConnected()) {
            task.await()
        } else {
            // Offline, wait until the local snapshot reflects the write
            spaceReference()
                .orderBy("title")
                .toFlow(mapper = { snapshot -> snapshot.map { it.id to it.data } })
                .first { snapshot ->
                    snapshot.any { (id, data) ->
                        id == spaceId && data != null &&
                            normalizedSpace.all { (key, value) -> data[key] == value }
                    }
                }
        }
        return spaceId
    }

    /**
     * uploadID defaults to null, so calls that omit it write null into that field.
     */
    fun toFirestoreFields(item: NordeBexItem, replacingToUploadID: String? = null): Map<String, Any?> {
        return mapOf(
            "rank" to item.rank,
            "assetURL" to item.assetURL,
            "caption" to item.caption,
            "notes" to item.caption,
            "createdDate" to item.createdDate,
            "thumbnailURL" to item.thumbnailURL,
            "itemType" to toFirestoreItemType(item.itemType),
            "isUploading" to item.isUploading,
            "uploadID" to replacingToUploadID
        )
    }

    fun toFirestoreItemType(type: Type): String {
        return when (type) {
            Type.PHOTO -> "photo"
            Type.VIDEO -> "video"
            Type.PLACEHOLDER -> "placeholder"
            Type.ALBUM -> "album"
            Type.UNKNOWN -> ""
        }
    }

    /**
     * Only the "itemType" key is converted; all other entries are copied unchanged.
     */
    fun Map<String, Any?>.mapItemTypeToString(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        for ((key, value) in this) {
            if (key == "itemType") {
                result[key] = toFirestoreItemType(value as Type)
                continue
            }
            result[key] = value
        }
        return result
    }

    private fun Map<String, Any?>.mapSpaceTypeToString(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        for ((key, value) in this) {
            if (key == "spaceType") {
                // These strings are what toSpace reads back; toSpace maps any other stored string
                // to Grid.
                result[key] = when (value as Space.Type) {
                    Space.Type.Grid -> "InstagramGrid"
                    Space.Type.Story -> "InstagramStory"
                    Space.Type.Storyboard -> "Storyboard"
                }
                continue
            }
            result[key] = value
        }
        return result
    }

    /**
     * Completes on the first snapshot in which every update's id is present and each of its fields
     * except createdDate equals the stored value. An update whose id is absent counts as false and
     * keeps the wait going. An empty list returns on the first snapshot.
     */
    suspend fun waitForNordeBexItems(collection: CollectionReference, addItems: List<SpaceContentItemUpdate>) {
        collection
            .orderBy("rank")
            .toFlow(mapper = { snapshot -> snapshot.map { it.id to it.data } })
            .first { snapshot ->
                addItems.all { item ->
                    snapshot
                        .firstOrNull {
                            (it.first == item.id)
                        }
                        ?.second
                        ?.let { snapshotItem ->
                            item.fields.keys
                                .filter { it != "createdDate" }
                                .all { key ->
                                    (item.fields[key] == snapshotItem[key])
                                }
                        }
                        ?: false
                }
            }
    }

    fun DocumentSnapshot.toSpace(): Space {
        // A missing or unrecognised spaceType, including "InstagramGrid", maps to Grid.
        val spaceType = when (get("spaceType", String::class.java)) {
            "InstagramStory" -> Space.Type.Story
            "Storyboard" -> Space.Type.Storyboard
            else -> Space.Type.Grid
        }

        // A non-map storyboardConfig gives null. Inside the map, id and layout and its
        // aspectRatio, columnCount and isGrid are hard casts and throw if absent or of another
        // type, while name and description default to empty.
        val storyboardConfig = get("storyboardConfig")?.let { raw ->
            if (raw is Map<*, *>) {
                val id = raw["id"] as String
                val name = raw["name"] as? String ?: ""
                val description = raw["description"] as? String ?: ""
                // Either key spelling, "iconURL" or "iconUrl", is accepted, with "iconURL"
                // preferred.
                val iconURL = (raw["iconURL"] as? String) ?: (raw["iconUrl"] as? String) ?: ""

                val layoutMap = raw["layout"] as Map<*, *>
                @Suppress("UNCHECKED_CAST")
                val aspectRatioList = layoutMap["aspectRatio"] as List<Int>
                // Only the first two list entries are used; for example, [9, 16] becomes "9:16".
                val aspectRatioString = "${aspectRatioList[0]}:${aspectRatioList[1]}"
                // Whole numbers come out of a Firestore map as Long, so the value is narrowed to
                // Int.
                val columnCount = (layoutMap["columnCount"] as Long).toInt()
                val isGrid = layoutMap["isGrid"] as Boolean

                val layout = SpaceLayout(
                    aspectRatio = aspectRatioString,
                    columnCount = columnCount,
                    isGrid = isGrid
                )
                StoryboardConfig(
                    id = id,
                    name = name,
                    description = description,
                    iconUrl = iconURL,
                    layout = layout
                )
            } else {
                null
            }
        }

        return Space(
            id = id,
            type = spaceType,
            name = get("title", String::class.java) ?: "",
            thumbnailUrl = get("thumbnailUrl", String::class.java),
            lastActiveDate = Date(get("lastActiveDate", Long::class.javaObjectType) ?: System.currentTimeMillis()),
            storyboardConfig = storyboardConfig,
            shiftOffset = get("shiftOffset", Int::class.javaObjectType) ?: 0
        )
    }

}
