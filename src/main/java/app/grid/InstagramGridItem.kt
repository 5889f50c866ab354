/*
 * Describes an Instagram media grid cell with span size 5, its layout resource as view type, and
 * an item id that joins that resource with the media id. Equality and hashing are written by hand
 * over the image, id, flags and color, plus the private derived values.
 */
package app.grid

import app.media.InstagramMedia
import la.unum.design.R

class InstagramGridItem(
    val image: String?,
    val id: String,
    val showInstagramIcon: Boolean,
    val mediaType: InstagramMedia.MediaType,
    val showColorMap: Boolean,
    val color: Int?,
    val aspectRatio: String?
) : GridItem() {
    override val itemId: Any get() = stableId
    override val itemType: Int get() = layoutRes
    override fun getSpanSize(): Int = spanCount

    override fun toString(): String {
        return "InstagramGridItem(" +
                "image=$image, " +
                "id=$id, " +
                "showInstagramIcon=$showInstagramIcon, " +
                "mediaType=$mediaType, " +
                "showColorMap=$showColorMap, " +
                "color=$color, " +
                "aspectRatio=$aspectRatio" +
                ")"
    }

    /**
     * mediaType and aspectRatio are not compared, so two items that differ only in them are equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InstagramGridItem

        if (image != other.image) return false
        if (id != other.id) return false
        if (showInstagramIcon != other.showInstagramIcon) return false
        if (showColorMap != other.showColorMap) return false
        if (color != other.color) return false
        // spanCount and layoutRes are the same for every instance, so these checks never fail;
        // stableId depends only on id.
        if (spanCount != other.spanCount) return false
        if (layoutRes != other.layoutRes) return false
        if (stableId != other.stableId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + showInstagramIcon.hashCode()
        result = 31 * result + showColorMap.hashCode()
        // A null color adds 0, the same as a color of 0.
        result = 31 * result + (color ?: 0)
        result = 31 * result + spanCount
        result = 31 * result + layoutRes
        result = 31 * result + stableId.hashCode()
        return result
    }

    private val spanCount = 5
    private val layoutRes = R.layout.item_grid_space_instagram
    private val stableId = "$layoutRes:$id"
}
