package app.grid.item

import app.colors.ColorMapProvider
import app.colors.DetailStateProvider
import app.colors.ExpandedFlagProvider
import app.colors.ListStateProvider
import app.colors.VisibleFlagProvider
import app.grid.GridItem
import app.grid.InstagramGridItem
import app.grid3.GetInstagramPhotosUseCase
import app.media.InstagramMedia
import app.ui.list.ItemsProvider
import app.usecase2.ObserveSpaceUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import la.unum.design.core.domain.entity.space.Space

/**
 * The grid's Instagram posts: the selected space's Instagram media as grid items, after the
 * planned items. [trigger] asks for the next page. A result with an expired token is handed on to
 * the grid's token warning (expiredIntegrationProvider by space id, isInstagramDisconnectedProvider).
 */
class InstagramTrigger(
  private val getInstagramPhotosUseCase: GetInstagramPhotosUseCase,
  private val getSelectedSpaceUseCase: ObserveSpaceUseCase,
  private val instagramIconVisibilityProvider: VisibleFlagProvider,
  private val colorMapStateProvider: ExpandedFlagProvider,
  private val colorMapProvider: ColorMapProvider,
  private val expiredIntegrationProvider: ListStateProvider,
  private val isInstagramDisconnectedProvider: DetailStateProvider,
) : ItemsProvider<GridItem> {

  fun trigger() = getInstagramPhotosUseCase.trigger()

  // Any other result (start, posts, not connected) clears the space's expired integration.
  private fun handOnExpired(result: GetInstagramPhotosUseCase.Result) {
    val expired = result.expiredIntegration
    val integrations = expiredIntegrationProvider.currentState()
    expiredIntegrationProvider.state.value =
      if (expired == null) integrations - result.spaceId else integrations + (result.spaceId to expired)
    isInstagramDisconnectedProvider.state.value = expired != null
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun observe(): Flow<List<GridItem>> {
    // A new space cancels the previous space's media flow; no space has no posts.
    val photos: Flow<Pair<Space?, GetInstagramPhotosUseCase.Result?>> =
      getSelectedSpaceUseCase.observe().flatMapLatest { space ->
        if (space == null) {
          flowOf(null to null)
        } else {
          flow { getInstagramPhotosUseCase.emitSpacePhotos(this, space) }
            .onEach { handOnExpired(it) }
            .map { space to it }
        }
      }

    return combine(
      photos,
      instagramIconVisibilityProvider.state,
      colorMapStateProvider.state,
      colorMapProvider.state,
    ) { (space, result), showInstagramIcon, colorMapEnabled, averageColors ->
      val aspectRatio = space?.storyboardConfig?.layout?.aspectRatio ?: "1:1"
      // Results without items (not connected, expired) show no posts; a slot still loading has
      // no media yet and shows no image.
      result?.items.orEmpty().map { loading ->
        val image = loading.media?.previewUrl
        InstagramGridItem(
          image = image,
          id = loading.mediaId,
          showInstagramIcon = showInstagramIcon,
          mediaType = loading.media?.mediaType ?: InstagramMedia.MediaType.Image,
          showColorMap = colorMapEnabled && image != null,
          color = image?.let { averageColors.colors[it] },
          aspectRatio = aspectRatio,
        )
      }
    }
      .distinctUntilChanged()
      // Start with an empty list until the first result arrives.
      .onStart { emit(emptyList()) }
  }
}
