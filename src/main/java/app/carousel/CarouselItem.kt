/*
 * Wraps a NordeBexItem with the media URIs, video flag, connection state and caption that a
 * carousel cell shows, and presents it as a list item keyed by the wrapped item's id. Equality and
 * hashing are written out by hand so that the derived upload flag and id are compared as well.
 */
package app.carousel

import android.net.Uri
import androidx.annotation.LayoutRes
import connection.ConnectionState
import app.ui.list.ListItem
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem

data class CarouselItem(
    val url: Uri?,
    val thumbnail: Uri? = null,
    val isVideo: Boolean,
    val state: ConnectionState = ConnectionState.OK,
    val original: NordeBexItem,
    val caption: String?
) : ListItem {
    /**
     * Read from original on every access, so it follows the wrapped item's current state instead
     * of a value captured at construction.
     */
    val isUploading: Boolean
        get() = original.isUploading

    override val itemId: Any
        get() = original.requireId()

    @get:LayoutRes
    override val itemType: Int
        get() = R.layout.item_carousel_media

    /**
     * Two items are equal only when every constructor field and both derived values match; a null
     * URI or caption equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarouselItem

        if (url != other.url) return false
        if (thumbnail != other.thumbnail) return false
        if (isVideo != other.isVideo) return false
        if (state != other.state) return false
        if (isUploading != other.isUploading) return false
        if (itemId != other.itemId) return false
        if (original != other.original) return false
        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + isUploading.hashCode()
        result = 31 * result + isVideo.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + itemType
        result = 31 * result + itemId.hashCode()
        result = 31 * result + original.hashCode()
        result = 31 * result + (caption?.hashCode() ?: 0)
        return result
    }
}
