package album.preview

import app.colors.MediaStateProvider
import app.colors.PlaybackStateProvider
import app.grid3.SpaceContentsDependencies
import app.usecase2.SpaceItemMapper

/**
 * Holds the album item dependencies; AlbumItemsObserveLambda uses createCarouselItemsUseCase.
 */
class AlbumItemsFactory(
    val createCarouselItemsUseCase: SpaceItemMapper,
    val streamAlbumContentsUseCase: SpaceContentsDependencies,
    val orderOverrideProvider: PlaybackStateProvider,
    val brokenMediaProvider: MediaStateProvider
)
