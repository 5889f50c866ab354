package app.ui.list

/**
 * Represents an item to be used in a [RecyclerView] with a [RecyclerView.Adapter].
 */
interface ListItem {
    /**
     * Identifier of this item.
     */
    val itemId: Any?


    val itemType: Int
}
