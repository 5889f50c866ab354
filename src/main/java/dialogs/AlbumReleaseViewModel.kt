/*
 * Feeds the album release sheet with carousel items converted from the given NordeBex items, and
 * with the aspect ratio name taken from the selected space's storyboard layout. Both values live
 * in MutableStateFlows that start out empty or null and are filled by the work launched from init.
 */
package dialogs

import app.carousel.CarouselItem
import app.grid3.AlbumItemMapper
import app.ui.list.ViewModelBase
import app.usecase2.ObserveSpaceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import la.unum.design.core.domain.entity.space.NordeBexItem

class AlbumReleaseViewModel @Inject constructor(
    items: List<NordeBexItem>,
    private val deleteCarouselItemsUseCase: AlbumItemMapper,
    private val getSelectedSpaceUseCase: ObserveSpaceUseCase
) : ViewModelBase() {

    val carouselItems = MutableStateFlow(emptyList<CarouselItem>())

    val layoutName = MutableStateFlow<String?>(null)

    init {
        runWithErrorHandling {
            // collectLatest keeps following space changes. A null space, storyboardConfig, layout
            // or aspectRatio leaves layoutName as it was rather than clearing it.
            getSelectedSpaceUseCase.observe().collectLatest { space ->
                space?.let { value ->
                    value.storyboardConfig?.let { config ->
                        config.layout?.let { layout ->
                            layout.aspectRatio?.let { name ->
                                update(layoutName, name)
                            }
                        }
                    }
                }
            }
        }

        runSafely {
            val albumItems = deleteCarouselItemsUseCase.toAlbumItems(items)
            update(carouselItems, albumItems)
        }
    }
}
