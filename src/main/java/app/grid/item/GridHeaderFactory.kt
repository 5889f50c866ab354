package app.grid.item

import app.grid.GridHeaderItem
import app.grid.GridItem
import app.ui.list.ItemsProvider
import app.usecase2.ObserveSpaceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The grid's header row (add row, add collage) above the space's items; no space has no header.
 */
internal class GridHeaderFactory(
  private val observeSpaceUseCase: ObserveSpaceUseCase,
) : ItemsProvider<GridItem> {
  override fun observe(): Flow<List<GridItem>> =
    observeSpaceUseCase.observe().map { space -> listOfNotNull(space?.let { GridHeaderItem(it.type) }) }
}
