/*
 * Wraps an untyped list flow so each emitted list reaches the collector with only its
 * InstagramGridItem elements, in their original order.
 */
package app.grid2

import app.grid.InstagramGridItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredItemsFlow(
  private val upstream: Flow<List<*>>
) : Flow<List<InstagramGridItem>> {
  override suspend fun collect(collector: FlowCollector<List<InstagramGridItem>>) {
    // Filtering happens per emission inside the wrapper collector, and nothing runs until this
    // flow is collected.
    upstream.collect(FilteredItemsCollector(collector))
  }

  class FilteredItemsCollector(
    private val downstream: FlowCollector<List<InstagramGridItem>>
  ) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
      downstream.emit(value.filterIsInstance<InstagramGridItem>())
    }
  }
}
