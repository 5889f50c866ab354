/*
 * Passes the collected items through unchanged, with no merging, ordering or filtering.
 */
package app.publish6

import app.ui.list.ItemsCollector
import app.ui.list.ItemsProvider
import app.ui.list.ListItem

class PublishItemsSource(factories: Set<@JvmSuppressWildcards ItemsProvider<ListItem>>) : ItemsCollector<ListItem>(factories) {

	override suspend fun combine(items: List<ListItem>): List<ListItem> {
		return items
	}
}
