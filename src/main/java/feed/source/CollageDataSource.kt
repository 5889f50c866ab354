/*
 * Contract for fetching collage strings by title, count, search term, or option plus query.
 */
package feed.source

interface CollageDataSource {
    fun fetchItemsPage(title: String, count: Int): List<String>

    fun fetchItemsCount(count: Int): List<String>

    fun searchItems(term: String, count: Int): List<String>

    fun fetchItemsByQuery(option: String, query: String, count: Int): List<String>
}
