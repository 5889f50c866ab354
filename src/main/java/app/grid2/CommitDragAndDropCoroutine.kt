package app.grid2

import la.unum.design.core.domain.entity.space.NordeBexItem

suspend fun GridSpaceViewModel.commitDragAndDropCoroutine(items: List<NordeBexItem>) {
      with(spaceContentsSaver) {
    saveItems(items)
  }
  // Runs only after saveItems returns, so a throwing save leaves the overrides.
  orderOverrideProvider.clear()
  analytics.trackEvent("completed_drag_drop", null)
}
