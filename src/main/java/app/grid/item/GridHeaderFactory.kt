package app.grid.item

import app.grid.GridHeaderItem
import app.grid.GridItem
import app.grid.ShiftGridItem
import app.ui.list.ItemsProvider
import app.usecase2.ObserveSpaceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The grid's header row (add row, add collage), then one empty cell for each step of the space's shift offset, ahead of
 * its items; no space has neither.
 */
internal class GridHeaderFactory(
  private val observeSpaceUseCase: ObserveSpaceUseCase,
) : ItemsProvider<GridItem> {
  override fun observe(): Flow<List<GridItem>> =
    // Every change of the space, so that a shift reaches the grid.
    observeSpaceUseCase.observe(distinct = false).map { space ->
      if (space == null) return@map emptyList<GridItem>()
      val aspectRatio = space.storyboardConfig?.layout?.aspectRatio ?: "1:1"
      listOf(GridHeaderItem(space.type)) + List(space.shiftOffset) { ShiftGridItem(aspectRatio, it) }
    }.distinctUntilChanged()
}
