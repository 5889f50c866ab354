/*
 * Describes a shift cell keyed by index, with an item id like "Shift2" for index 2. It keeps the
 * base span size of 0, and equality and hashing use aspectRatio and index.
 */
package app.grid

import la.unum.design.R

class ShiftGridItem(
    val aspectRatio: String,
    val index: Int
) : GridItem() {
    override val itemId: Any get() = stableId
    override val itemType: Int get() = layoutRes

    private companion object {
        val layoutRes = R.layout.item_grid_space_shift
    }

    override fun toString(): String {
        return "ShiftGridItem(aspectRatio=$aspectRatio, index=$index)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShiftGridItem) return false

        if (aspectRatio != other.aspectRatio) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = aspectRatio.hashCode()
        result = 31 * result + index
        return result
    }

    /**
     * Leaves out aspectRatio, so items with the same index share an id.
     */
    private val stableId = "Shift$index"
}
