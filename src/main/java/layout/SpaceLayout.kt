package layout

/**
 * How a space lays out its items: the item aspect ratio ("w:h", e.g. "4:5"), the number of columns
 * and whether it is a grid.
 */
data class SpaceLayout(
    val aspectRatio: String,
    val columnCount: Int,
    val isGrid: Boolean
)
