/*
 * Prepares the delete preview. The items flow gets the given items mapped to carousel items, and
 * the error flow gets the selected space's layout aspect ratio. Both flows start empty or null and
 * are filled by work launched in init.
 */
package grid.delete

import app.carousel.CarouselItem
import app.grid3.AlbumItemMapper
import app.ui.list.ViewModelBase
import app.usecase2.ObserveSpaceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import la.unum.design.core.domain.entity.space.NordeBexItem

class DeleteFragmentViewModel(
    items: List<NordeBexItem>,
    deleteCarouselItemsUseCase: AlbumItemMapper,
    getSelectedSpaceUseCase: ObserveSpaceUseCase
) : ViewModelBase() {

    val items = MutableStateFlow(emptyList<CarouselItem>())
    val error = MutableStateFlow<String?>(null)

    init {
        runWithErrorHandling {
            // collectLatest keeps following the space, and a space without a layout aspect ratio
            // leaves error unchanged.
            getSelectedSpaceUseCase.observe().collectLatest {  space ->
                space?.storyboardConfig?.layout?.aspectRatio?.let {
                    error.update(it)
                }
            }
        }

        runSafely {
            deleteCarouselItemsUseCase.toAlbumItems(items).let { carouselItems ->
                this@DeleteFragmentViewModel.items.update(carouselItems)
            }
        }
    }

}
