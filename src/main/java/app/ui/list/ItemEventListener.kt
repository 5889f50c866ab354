package app.ui.list

interface ItemEventListener {
    /**
     * Item ids are Strings here, while ListItem.itemId is Any?.
     */
    fun onReset()
    fun onItemAdded(itemId: String)
    fun onItemRemoved(itemId: String)

    /**
     * The first screen has been laid out.
     */
    fun onReady()
}
