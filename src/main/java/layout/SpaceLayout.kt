package layout

/**
 * How a space lays out its items: the aspect ratio as "width:height" (e.g. "9:16"), the column
 * count, and whether it is shown as a grid.
 */
data class SpaceLayout(
    val aspectRatio: String,
    val columnCount: Int,
    val isGrid: Boolean
)
