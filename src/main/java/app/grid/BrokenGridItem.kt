/*
 * Describes a grid cell for a broken entry with a span size of 4 and its layout resource as view
 * type. Its list id joins that resource with the id, while equality and hashing compare only id
 * and aspectRatio.
 */
package app.grid

import la.unum.design.R

class BrokenGridItem(
    val id: String,
    val aspectRatio: String,
) : GridItem() {
    override val itemId: Any get() = stableId
    override val itemType: Int get() = layoutRes
    override fun getSpanSize(): Int = spanCount
    override fun toString(): String {
        return "BrokenGridItem(id=$id, aspectRatio=$aspectRatio)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrokenGridItem) return false

        if (id != other.id) return false
        if (aspectRatio != other.aspectRatio) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        return result
    }

    private companion object {
        const val spanCount = 4
        val layoutRes = R.layout.item_grid_space_broken
        /**
         * Gives ids like "<layoutRes>:abc", so the same raw id under another layout resource
         * yields a different item id.
         */
        val String.stableId: String get() = "$layoutRes:$this"
    }

    private val stableId = id.stableId
}
