/*
 * Wraps a NordeBexItem as a grid cell with span size 3, its layout resource as view type, and the
 * wrapped item's own id as list id. It derives a display image URL at construction. Equality and
 * hashing compare the flags, the color, that URL, the private constants and the wrapped item, but
 * leave out aspectRatio.
 */
package app.grid

import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem

class UnumGridItem(
    val original: NordeBexItem,
    val isSelected: Boolean,
    val isUploading: Boolean,
    val isBroken: Boolean,
    val showColorMap: Boolean,
    val color: Int?,
    val aspectRatio: String?
) : GridItem() {
    override val itemId: Any get() = stableId
    override val itemType: Int get() = layoutRes
    override fun getSpanSize(): Int = spanCount

    override fun toString(): String {
        return "UnumGridItem(" +
                "original=$original, " +
                "isSelected=$isSelected, " +
                "isUploading=$isUploading, " +
                "isBroken=$isBroken, " +
                "showColorMap=$showColorMap, " +
                "color=$color, " +
                "aspectRatio=$aspectRatio" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnumGridItem

        if (isSelected != other.isSelected) return false
        if (isUploading != other.isUploading) return false
        if (isBroken != other.isBroken) return false
        if (showColorMap != other.showColorMap) return false
        if (color != other.color) return false
        if (imageUrl != other.imageUrl) return false
        if (spanCount != other.spanCount) return false
        if (layoutRes != other.layoutRes) return false
        if (stableId != other.stableId) return false
        // The wrapped item is compared last, after the cheaper flag and string checks.
        if (original != other.original) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSelected.hashCode()
        result = 31 * result + isUploading.hashCode()
        result = 31 * result + isBroken.hashCode()
        result = 31 * result + showColorMap.hashCode()
        result = 31 * result + (color ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + spanCount
        result = 31 * result + layoutRes
        result = 31 * result + stableId.hashCode()
        result = 31 * result + original.hashCode()
        return result
    }

    /**
     * Prefers the local URI, then thumbnailURL, then assetURL. With no localUri and a thumbnailURL
     * of "t", the result is "t"; it is null if all three are missing.
     */
    val imageUrl = original.localUri?.toString() ?: original.thumbnailURL ?: original.assetURL
    private val spanCount = 3
    private val layoutRes = R.layout.item_grid_space_unum
    /**
     * Used as it is, with no layout resource prefix.
     */
    private val stableId = original.requireId()
}
