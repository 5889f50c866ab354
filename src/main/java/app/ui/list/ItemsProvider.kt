package app.ui.list

import kotlinx.coroutines.flow.Flow

/**
 * Items provider, which watches a flow of items and notifies it by a flow
 */
fun interface ItemsProvider<out T : ListItem> {
    /**
     * ItemsCollector flattens the latest whole list from each provider.
     */
    fun observe(): Flow<List<T>>
}
