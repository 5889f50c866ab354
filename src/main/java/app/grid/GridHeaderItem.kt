/*
 * Describes a full-span header cell for one Space.Type. Equality and hashing use only spaceType,
 * which is separate from the inherited type that stays at its Grid default.
 */
package app.grid

import la.unum.design.R
import la.unum.design.core.domain.entity.space.Space

class GridHeaderItem(
    val spaceType: Space.Type
) : GridItem() {
    override val itemId: Any get() = stableId
    override val itemType: Int get() = layoutRes
    override fun isFullSpan(): Boolean = fullSpan

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridHeaderItem) return false

        return spaceType == other.spaceType
    }

    override fun hashCode(): Int {
        return spaceType.hashCode()
    }

    override fun toString(): String {
        return "GridHeaderItem(spaceType=$spaceType)"
    }

    private companion object {
        /**
         * Every header reports item id 1, whatever its spaceType.
         */
        const val stableId = 1
        val layoutRes = R.layout.item_grid_space_header
        const val fullSpan = true
    }
}
