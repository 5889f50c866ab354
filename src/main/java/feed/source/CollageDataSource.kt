package feed.source

interface CollageDataSource {
    fun fetchItemsPage(query: String, page: Int): List<String>

    /**
     * Keyed by grid count rather than by query and page.
     */
    fun fetchItemsCount(gridCount: Int): List<String>

    fun searchItems(query: String, page: Int): List<String>

    fun fetchItemsByQuery(option: String, query: String, page: Int): List<String>
}
