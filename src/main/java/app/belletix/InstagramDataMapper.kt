/*
 * Converts Firestore documents and Instagram API DTOs into app entities, and classifies throwables
 * as recoverable network errors or cancellations. toNordeBexItem reads the item's own fields
 * first. When the document has a publishInfo field, it calls toPublishedContent, which reads
 * nested publishInfo fields and reuses parseItemType, and attaches the result to a copy of the
 * item. If that step fails, the error is logged and the plain item is returned. The Instagram
 * media page is built through the chain toMediaPage, toPaging2 and toCursors2, and the object
 * keeps no state.
 */
package app.belletix

import android.net.Uri
import androidx.core.net.toUri
import app.media.MediaId
import app.media.MediaListEntity
import app.publish.PublishInfo
import com.google.firebase.firestore.DocumentSnapshot
import logging.Logger2
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.Instant
import java.util.Date
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import la.unum.design.core.domain.entity.error.ErrorDetails
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import la.unum.design.network.instagram.dto.Cursors
import la.unum.design.network.instagram.dto.MediaList
import la.unum.design.network.instagram.dto.Paging

object InstagramDataMapper {

    /**
     * SSLHandshakeException matches whatever its message says, but any other SSLException counts
     * only if its message contains the exact, case-sensitive text "connection abort".
     */
    fun Throwable.isRecoverableNetworkError(): Boolean {
        return this is SSLHandshakeException ||
                this is ConnectException ||
                this is UnknownHostException ||
                this is SocketTimeoutException ||
                this is SocketException ||
                (this is SSLException && message?.contains("connection abort") == true)
    }

    /**
     * Coroutine cancellation also matches here, because kotlinx.coroutines.CancellationException
     * is an alias of this java.util.concurrent class.
     */
    val Throwable.isCancellation: Boolean
        get() = this is CancellationException

    /**
     * A missing itemType field or any unlisted string, such as "Photo" with a capital letter, maps
     * to Type.UNKNOWN rather than throwing.
     */
    fun DocumentSnapshot.parseItemType(): Type {
        return when (get("itemType", String::class.java)) {
            "album" -> Type.ALBUM
            "photo" -> Type.PHOTO
            "video" -> Type.VIDEO
            "placeholder" -> Type.PLACEHOLDER
            else -> Type.UNKNOWN
        }
    }

    /**
     * A null MediaList or a null data list gives an empty id list, and a null MediaList or missing
     * paging gives null paging.
     */
    fun MediaList?.toMediaPage(): MediaListEntity {
        return MediaListEntity(
            this?.data?.map { MediaId(it.id) }.orEmpty(),
            this?.paging?.toPaging2()
        )
    }

    /**
     * The next link is passed through unchanged beside the converted cursors.
     */
    private fun Paging.toPaging2(): app.media.Paging {
        return app.media.Paging(cursors.toCursors2(), next)
    }

    // Missing cursors still give an app.media.Cursors with both values null.
    private fun Cursors?.toCursors2(): app.media.Cursors {
        return app.media.Cursors(after = this?.after, before = this?.before)
    }

    /**
     * The default thumbnail and caption are read from this document only when the caller omits
     * them. A missing assetURL throws only in that case.
     */
    fun DocumentSnapshot.toPublishedContent(
        source: PublishInfo.PublishSource,
        groupId: String,
        thumbnailUrl: Uri = get("assetURL", String::class.java)?.toUri()
            ?: error("Missing Thumbnail Url"),
        caption: String? = get("caption", String::class.java)
    ): PublishInfo {
        // The dotted path reads the integrationId key inside the publishInfo map, and the whole
        // mapping throws IllegalStateException if that key is absent.
        val integrationId = get("publishInfo.integrationId", String::class.java) ?: error("Missing integration id")
        val integrationTypeStr = get("publishInfo.integrationType", String::class.java)
        // Unknown or missing types are kept as null rather than rejected.
        val integrationType: IntegrationType? = when (integrationTypeStr) {
            "instagram:business" -> IntegrationType.InstagramBusiness
            "instagram:basic_display" -> IntegrationType.InstagramBasic
            else -> {
                null
            }
        }
        val dateTimestamp = getTimestamp("publishInfo.date")
            ?: error("Missing date")
        // Converting through Date keeps only millisecond precision of the Firestore Timestamp.
        val date = Instant.ofEpochMilli(dateTimestamp.toDate().time)
        val isVideo = parseItemType() == Type.VIDEO
        // Any status other than the three listed, including a missing one, is treated as a draft.
        val status = when (get("publishInfo.status", String::class.java)) {
            "published" -> {
                PublishInfo.PublishStatus.PublishedStatus
            }

            "failed" -> {
                // Integer fields come back from Firestore as Long, so errorCode 190 becomes 190
                // after toInt(), while a non-integer value yields null. In details, only
                // String-to-String entries survive: {"a":"b","c":5} becomes {"a":"b"}.
                val errorDocument = get("publishInfo.error") as? Map<*, *>
                val errorDetails = errorDocument?.let { errorDocument ->
                    ErrorDetails(
                        errorCode = (errorDocument["errorCode"] as? Long)?.toInt(),
                        errorSubcode = (errorDocument["errorSubcode"] as? Long)?.toInt(),
                        errorTitle = errorDocument["errorTitle"] as? String,
                        errorMessage = errorDocument["errorMessage"] as? String,
                        source = when (errorDocument["source"] as? String) {
                            "instagram:business" -> ErrorDetails.Source.InstagramBusiness
                            "instagram:basic_display" -> ErrorDetails.Source.InstagramBasic
                            "facebook:page" -> ErrorDetails.Source.FacebookPage
                            "facebook:personal" -> ErrorDetails.Source.FacebookPersonal
                            "linkedin" -> ErrorDetails.Source.LinkedIn
                            "internal" -> ErrorDetails.Source.Internal
                            else -> ErrorDetails.Source.Unsupported
                        },
                        details = (errorDocument["details"] as? Map<*, *>)
                            ?.filter { it.key is String && it.value is String }
                            ?.mapKeys { (key, _) -> key as String }
                            ?.mapValues { (_, value) -> value as String }
                            .orEmpty(),
                    )
                }

                // A "failed" status without a publishInfo.error map throws instead of producing an
                // error status with no details.
                PublishInfo.PublishStatus.Error(
                    errorDetails
                        ?: error("Returned status error without error details")
                )
            }

            "ready" -> {
                PublishInfo.PublishStatus.PendingStatus
            }

            else -> {
                PublishInfo.PublishStatus.DraftStatus
            }
        }

        return PublishInfo(
            groupId = groupId,
            thumbnail = thumbnailUrl,
            publishDate = date,
            caption = caption,
            isVideo = isVideo,
            status = status,
            integrationId = integrationId,
            integrationType = integrationType,
            integration = null,
            source = source,
        )
    }

    /**
     * A missing rank throws out of this function, while problems while building publish info only
     * drop the publish info.
     */
    fun toNordeBexItem(
        document: DocumentSnapshot,
        spaceId: String?,
        albumId: String?,
        uid: String?
    ): NordeBexItem = with(document) {
        val nordeBexId = this.id
        // The document's "spaceID" wins over "spaceId", and the spaceId parameter is used only
        // when neither field exists.
        val spaceId = get("spaceID", String::class.java)
            ?: get("spaceId", String::class.java) ?: spaceId
        val rank = get("rank", String::class.java) ?: error("Missing rank!")
        val assetURL = get("assetURL", String::class.java)
        // Falls back to the notes field when caption is absent.
        val caption = get("caption", String::class.java)
            ?: get("notes", String::class.java)
        // Without a createdDate, the time of mapping is used, so each call on the same document
        // can give a different date.
        val createdDate =
            getTimestamp("createdDate")?.toDate() ?: Date()
        val thumbnailURL = get("thumbnailURL", String::class.java)
        val type = parseItemType()
        val isUploading = get("isUploading", Boolean::class.java) ?: false
        val uploadId = get("uploadID", String::class.java)
        val nordeBexItem = NordeBexItem(
            id = nordeBexId,
            spaceId = spaceId,
            albumId = albumId,
            rank = rank,
            assetURL = assetURL,
            thumbnailURL = thumbnailURL,
            caption = caption,
            createdDate = createdDate,
            itemType = type,
            isUploading = isUploading,
            uploadId = uploadId
        )
        // Any exception in this block, including one from the require calls or from
        // toPublishedContent, is logged and turns into null.
        val itemWithPublishInfo = runCatching {
            val publishInfo = if (contains("publishInfo")) {
                val groupId = get("groupId", String::class.java) ?: error("Missing group id")
                // The asset URL is preferred and the thumbnail URL is the fallback. Passing it
                // explicitly overrides toPublishedContent's default, which reads only assetURL.
                val contentUri = nordeBexItem.assetURL?.toUri()
                    ?: nordeBexItem.thumbnailURL?.toUri()
                    ?: error("Missing asset URL")
                // The item's caption is passed, so a caption taken from notes also becomes the
                // publish caption.
                toPublishedContent(
                    PublishInfo.PublishSource.Space(
                        nordeBexItem.requireSpaceId(),
                        nordeBexItem.requireId()
                    ),
                    groupId,
                    contentUri,
                    nordeBexItem.caption
                )
            } else {
                null
            }
            nordeBexItem.copy(publishInfo = publishInfo)
        }.onFailure {
            Logger2.log(it)
        }.getOrNull()
        // Falls back to the item without publish info when the block above failed.
        itemWithPublishInfo ?: nordeBexItem

    }
}
