package addspace

import app.domain.repository.SpaceRepository
import app.ui.list.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import spaces.SpaceItem
import spaces.SpaceItemMapper

/**
 * Offers the kinds of space that can be created and creates the one picked, which then becomes
 * the selected space.
 */
class AddSpaceViewModel(
    private val spaceRepository: SpaceRepository,
    spaceItemMapper: SpaceItemMapper,
) : ViewModelBase() {

    sealed class Callback {
        object NavigateToGrid : Callback()
    }

    val callbacks = MutableConsumableEventFlow<Callback>()

    val spaces = MutableStateFlow(spaceItemMapper.toSpaceItems(null))

    val loading = MutableStateFlow(false)

    /**
     * The grid is opened only once the new space exists and is selected; a failure clears the
     * progress and stays on this screen.
     */
    fun addSpace(item: SpaceItem) {
        runWithErrorHandling(onError = { update(loading, false) }) {
            update(loading, true)
            val spaceId = spaceRepository.createStoryboard(item.name, item.original)
            spaceRepository.selectSpace(spaceId)
            update(loading, false)
            update(callbacks, Callback.NavigateToGrid)
        }
    }
}
