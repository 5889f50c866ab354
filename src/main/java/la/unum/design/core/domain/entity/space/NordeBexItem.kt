/*
 * Holds one space content item: its ids, ordering rank, media locations, nested album items,
 * caption, type, upload state and optional publish schedule. It is parcelled by hand:
 * writeToParcel emits the fields in a fixed order and CREATOR reads them back in that same order,
 * recursing into album items. The computed properties choose which URL to display and classify the
 * item as synced, uploading, scheduled, shareable or part of an album.
 */
package la.unum.design.core.domain.entity.space

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.publish.PublishInfo
import java.util.Date

@Keep
data class NordeBexItem(
    val id: String? = null,
    val spaceId: String? = null,
    val albumId: String? = null,
    val rank: String,
    val assetURL: String? = null,
    val thumbnailURL: String? = null,
    val localUri: Uri? = null,
    val albumItems: List<NordeBexItem> = emptyList(),
    val caption: String? = null,
    val createdDate: Date = Date(),
    val itemType: Type = Type.UNKNOWN,
    val isUploading: Boolean = false,
    val uploadId: String? = null,
    val publishInfo: PublishInfo? = null,
    // The photo editor's crop state; neither writeToParcel nor JSON (transient) carries these three.
    @Transient val cropped: Boolean = false,
    @Transient val originalImageUrl: Uri? = null,
    @Transient val cropRect: Rect? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NordeBexItem> = object : Parcelable.Creator<NordeBexItem> {
            // Reads fields strictly in the order writeToParcel writes them, so reordering either
            // side shifts every later value. The three crop fields are not read, so they come back
            // as their defaults.
            override fun createFromParcel(parcel: Parcel): NordeBexItem {
                val id = parcel.readString()
                val spaceId = parcel.readString()
                val albumId = parcel.readString()
                // A null rank in the parcel throws here, since rank is non-null.
                val rank = parcel.readString()!!
                val assetURL = parcel.readString()
                val thumbnailURL = parcel.readString()
                val localUri = parcel.readParcelable<Uri?>(NordeBexItem::class.java.classLoader)
                val size = parcel.readInt()
                val list = ArrayList<NordeBexItem>(size)
                // Uses the count written before the children, then reads one full nested item per
                // count; with size 2, two complete items are read before caption.
                repeat(size) {
                    list.add(CREATOR.createFromParcel(parcel))
                }
                val caption = parcel.readString()
                val createdDate = parcel.readSerializable() as Date
                // Looks up the constant by name, so a name missing from Type throws
                // IllegalArgumentException.
                val itemType = Type.valueOf(parcel.readString()!!)
                val isUploading = parcel.readInt() != 0
                val uploadId = parcel.readString()
                // A 0 flag means no PublishInfo follows; any other value means one is read next,
                // mirroring writeToParcel.
                val publishInfo = if (parcel.readInt() == 0) null else PublishInfo.CREATOR.createFromParcel(parcel)
                return NordeBexItem(
                    id,
                    spaceId,
                    albumId,
                    rank,
                    assetURL,
                    thumbnailURL,
                    localUri,
                    list,
                    caption,
                    createdDate,
                    itemType,
                    isUploading,
                    uploadId,
                    publishInfo
                )
            }

            override fun newArray(size: Int): Array<NordeBexItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(spaceId)
        out.writeString(albumId)
        out.writeString(rank)
        out.writeString(assetURL)
        out.writeString(thumbnailURL)
        out.writeParcelable(localUri, flags)
        out.writeInt(albumItems.size)
        albumItems.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(caption)
        out.writeSerializable(createdDate)
        // Writes the constant's name rather than its ordinal, and createFromParcel resolves it
        // with valueOf.
        out.writeString(itemType.name)
        out.writeInt(if (isUploading) 1 else 0)
        out.writeString(uploadId)
        if (publishInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            publishInfo.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Throws IllegalStateException with this message when the item has no id.
     */
    fun requireId(): String =
        checkNotNull(id) { "Using id of not persisted space content item." }

    fun requireSpaceId(): String =
        checkNotNull(spaceId) { "Using space id of not persisted space content item." }

    // Prefers the local file, then the remote asset, then the thumbnail.
    val availableUrl: String?
        get() {
            // With no local file and no asset, this falls back to the thumbnail: localUri null,
            // assetURL null and thumbnailURL "t" yield "t".
            var url = localUri?.toString()
            if (url == null) {
                url = assetURL ?: thumbnailURL
            }
            return url
        }

    val availableThumbnail: String?
        get() {
            // Unlike availableUrl, this never returns assetURL.
            return localUri?.toString() ?: thumbnailURL
        }

    val isMediaAvailable: Boolean
        get() = assetURL != null || localUri != null

    val isSynced: Boolean
        get() = assetURL != null

    val isUploadingFromThisDevice: Boolean
        get() = isUploading && localUri != null

    /**
     * An album whose item list is empty counts as loading, including an album that has no items at
     * all.
     */
    val isLoadingAlbumItems: Boolean
        get() = itemType == Type.ALBUM && albumItems.isEmpty()

    /**
     * PLACEHOLDER and UNKNOWN items cannot be shared.
     */
    val canBeShared: Boolean
        get() = itemType == Type.PHOTO || itemType == Type.VIDEO || itemType == Type.ALBUM

    val isScheduled: Boolean
        get() = publishInfo != null

    val isAlbumItem: Boolean
        get() = albumId != null
}
