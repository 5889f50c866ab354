/*
 * Builds the grid's item list as a stream by combining the space contents with order overrides,
 * selection, broken-media and hidden-item state, and with a color map whose colors pass through
 * throttleLast(1000). Each combined emission filters the items, adds selection, upload, broken and
 * tint data to each one, and sorts them by rank on the default dispatcher. Collectors first see an
 * empty list, and afterwards only lists that differ from the previous one.
 */
package app.grid.item

import app.colors.AverageColors
import app.colors.ColorMapProvider
import app.colors.ExpandedFlagProvider
import app.colors.FilterStateProvider
import app.colors.MediaStateProvider
import app.colors.MediaStateProvider.MediaState
import app.colors.PlaybackStateProvider
import app.colors.SelectionStateProvider
import app.grid.GridItem
import app.grid.UnumGridItem
import app.grid3.StreamSpaceContentsUseCase
import app.ui.list.ItemsProvider
import event.flow.throttleLast
import la.unum.design.core.domain.entity.space.NordeBexItem
import logging.Logger2
import connection.ConnectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

internal class GridItemFactory(
  private val streamSpaceContentsUseCase: StreamSpaceContentsUseCase,
  private val orderOverrideProvider: PlaybackStateProvider,
  private val selectionProvider: SelectionStateProvider,
  private val colorMapStateProvider: ExpandedFlagProvider,
  private val colorMapProvider: ColorMapProvider,
  private val brokenMediaProvider: MediaStateProvider,
  private val hiddenNordeBexItemsProvider: FilterStateProvider,
) : ItemsProvider<GridItem> {
  override fun observe(): Flow<List<GridItem>> {
    val gridContents: Flow<StreamSpaceContentsUseCase.Result> = streamSpaceContentsUseCase()

    val orderStateProvider = orderOverrideProvider.state
    // Because State is a data class, distinctUntilChanged compares snapshots structurally, so an
    // equal snapshot does not rebuild the grid.
    val finalStateProvider: Flow<State> =
      combine(
        orderStateProvider,
        selectionProvider.state,
        brokenMediaProvider.state,
        hiddenNordeBexItemsProvider.state,
      ) { fixedOrder, selection, brokenMedia, hiddenItems ->
        State(fixedOrder, selection, brokenMedia, hiddenItems)
      }
        .distinctUntilChanged()

    val colorMapShown = colorMapStateProvider.state
    val throttledColorContent = colorMapProvider.state
      .throttleLast(1000)

    // Pairs the shown flag with the throttled colors, so a flag toggle reaches the grid without
    // waiting for the color stream.
    val colorMapFlow: Flow<ColorMapState> =
      combine(colorMapShown, throttledColorContent) { andFlag, contents ->
        ColorMapState(andFlag, contents)
      }.distinctUntilChanged()

    // Emits nothing until all three flows have emitted once; onStart covers that gap with an empty
    // list.
    return combine(
      gridContents,
      finalStateProvider,
      colorMapFlow,
    ) { contentsResult, state, colorMapState ->
      withContext(Dispatchers.Default) {
        Logger2.info("Got ${contentsResult.items.size} LUMO grid items.")

        val space = contentsResult.space
        // Skip items still uploading from another device, and hidden items.
        val items = contentsResult.items
          .filter { it.isUploadingFromThisDevice || !it.isUploading }
          .filter { gridItem ->
            state.hiddenItems.none { it.id == gridItem.id }
          }

        val selectedIds = state.selection.map(NordeBexItem::id)

        val gridItems = items.map { item ->
          val overriddenOriginal = state.fixedOrder[item.id]?.let { overriddenOrder ->
            item.copy(rank = overriddenOrder)
          } ?: item

          val isSelected = selectedIds.contains(item.id)
          val isUploading = item.isUploading

          // Tint lookup tries the local URI string, then the asset URL, then the thumbnail URL,
          // and the first color found wins.
          val colorClause1 = item.localUri?.toString()
            ?.let { colorMapState.averageColors.colors[it] }
          val colorClause2 =
            colorMapState.averageColors.colors[item.assetURL]
          val colorClause3 =
            colorMapState.averageColors.colors[item.thumbnailURL]
          val tintColor = colorClause1 ?: colorClause2 ?: colorClause3

          // Color map display also needs an available URL, so an item with the flag on but no URL
          // shows none.
          val colorMapEnabled = colorMapState.colorMapEnabled
            && item.availableUrl != null

          // An item counts as broken only if its media entry exists with a state other than OK. No
          // entry or a null state gives false.
          val itemBrokenState = state.brokenMedia.find { it.mediaId == item.requireId() }?.state?.let {
            it != ConnectionState.OK
          }
            ?: false

          // Falls back to "1:1" when the space, config or layout is missing, and every item gets
          // the same value.
          val aspectRatio = space?.storyboardConfig?.layout?.aspectRatio ?: "1:1"
          UnumGridItem(
            original = overriddenOriginal,
            isSelected = isSelected,
            isUploading = isUploading,
            isBroken = itemBrokenState,
            showColorMap = colorMapEnabled,
            color = tintColor,
            aspectRatio = aspectRatio
          )
        }

        // sortedBy is stable, so items with equal ranks keep their filtered order.
        gridItems.sortedBy { it.original.rank }
      }
    }
      .distinctUntilChanged()
      // Start with an empty list until the first result arrives.
      .onStart { emit(emptyList()) }
  }

  data class State(
    val fixedOrder: Map<String, String>,
    val selection: List<NordeBexItem>,
    val brokenMedia: Set<MediaState>,
    val hiddenItems: List<NordeBexItem>,
  )

  data class ColorMapState(
    val colorMapEnabled: Boolean,
    val averageColors: AverageColors,
  )
}
