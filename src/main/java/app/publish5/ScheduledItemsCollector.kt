/*
 * Feeds each scheduled-items emission, null included, into the view model's items, which the
 * view-state combine consumes.
 */
package app.publish5

import app.ui.list.ListItem
import kotlinx.coroutines.flow.FlowCollector

class ScheduledItemsCollector(
    private val viewModel: PublishViewModel,
) : FlowCollector<List<ListItem>?> {
    override suspend fun emit(value: List<ListItem>?) {
        with(viewModel) { items.update(value) }
    }
}
