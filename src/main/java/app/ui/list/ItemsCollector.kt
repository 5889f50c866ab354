/*
 * Merges several providers into one flow. Once every source has emitted, each new emission joins
 * the latest lists of all sources in order and passes the result through the subclass's combine.
 */
package app.ui.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

abstract class ItemsCollector<T : ListItem>(sources: Set<ItemsProvider<T>>) : ItemsProvider<T> {
    private val sources: Set<ItemsProvider<T>>

    abstract suspend fun combine(items: List<T>): List<T>
    override fun observe(): Flow<List<T>> {
        val flows = sources.map { obj: ItemsProvider<T> -> obj.observe() }
        return combine(flows) { output -> combine(output.toList().flatten()) }
    }

    init {
        this.sources = sources
    }
}
