/*
 * Exposes the settings list items from SortedLayoutSettings and passes a chosen space on to the
 * activity-scoped holder.
 */
package cyneto

import app.ui.ActivityScopeHolder
import app.ui.list.ViewModelBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import fenlezo.SortedLayoutSettings
import la.unum.design.core.domain.entity.space.Space

class SolmeRexViewModel(
  private val itemsFactory: SortedLayoutSettings,
  private val spaceToDeleteProvider: ActivityScopeHolder,
) : ViewModelBase() {

  /**
   * Starts empty and is filled by the collection started in init.
   */
  val items: Flow<List<BaseListItem>> = MutableStateFlow(emptyList())

  init {
    // Collection runs inside runWithErrorHandling and passes each emitted list to update together
    // with items.
    runWithErrorHandling {
      itemsFactory.observe().collect { update(items, it) }
    }
  }

  /** Hands the space to delete to the activity-scoped provider that the grid reads. */
  fun supplySpaceToDelete(space: Space) {
    update(spaceToDeleteProvider.model, space)
  }
}
