/*
 * Builds a live list of carousel items for one album by combining three flows: the order
 * overrides, the album's contents in the selected space, and the set of media states. Once all
 * three have emitted, any new value from one of them runs AlbumItemsObserveLambda on the latest
 * trio. It is used as onStart so that collectors receive a value before the sources are ready.
 */
package album.preview

import app.colors.MediaStateProvider
import app.colors.PlaybackStateProvider
import app.grid3.SpaceContentsDependencies
import app.carousel.CarouselItem
import app.usecase2.SpaceItemMapper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

/**
 * The selected-space stream drops nulls, and flatMapLatest cancels the previous space's contents
 * stream whenever the selection changes, so contents always belong to the latest selected space.
 */
class AlbumItemsFactory(
    val createCarouselItemsUseCase: SpaceItemMapper,
    val streamAlbumContentsUseCase: SpaceContentsDependencies,
    val orderOverrideProvider: PlaybackStateProvider,
    val brokenMediaProvider: MediaStateProvider
) {
    /**
     * The album's carousel items: its contents in the overridden order with their media states,
     * after an empty list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeItems(albumId: String): Flow<List<CarouselItem>> = combine(
        orderOverrideProvider.observe(),
        streamAlbumContentsUseCase.getSelectedSpaceUseCase.observe().filterNotNull().flatMapLatest { space ->
            streamAlbumContentsUseCase.spaceRepository.streamAlbumContents(space.id, albumId)
        },
        brokenMediaProvider.observe(),
    ) { orderOverride, contents, brokenMediaItems ->
        AlbumItemsObserveLambda(albumId, this)(orderOverride, contents, brokenMediaItems)
    }.onStart(AlbumItemsEmitLambda())
}
