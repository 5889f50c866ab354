/*
 * Turns each emitted album-items list into a copy of the album item holding that list, sorted by
 * the repository's sortByRank.
 */
package app.rank

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import la.unum.design.core.domain.entity.space.NordeBexItem

internal class AlbumItemsMapFlow(
    private val flow: Flow<List<NordeBexItem>>,
    private val item: NordeBexItem,
    private val repository: FirestoreSpaceContentsRepository,
) : Flow<NordeBexItem> by flow.map({ albumItems ->
    item.copy(albumItems = with(repository) { albumItems.sortByRank() })
})
