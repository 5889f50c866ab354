/*
 * Backs the change-layout screen. Init builds the layout list from the mapper, using the current
 * space's config id, then clears loading. changeSpaceLayout runs changeSpaceLayoutCoroutine, which
 * emits Idle on uiState once saved.
 */
package space.layout

import app.grid3.SpaceDeleteUseCase
import app.ui.list.ViewModelBase
import app.usecase2.SpaceRepositoryHolder
import event.flow.ConsumableEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import spaces.SpaceItem
import spaces.SpaceItemMapper

class ChangeSpaceLayoutViewModel(
        val spaceItemsFactory: SpaceItemMapper,
        val getSelectedSpaceSuspendUseCase: SpaceRepositoryHolder,
        val changeLayoutUseCase: SpaceDeleteUseCase,
) : ViewModelBase() {
    sealed class UiState {
        object Idle : UiState()
    }

    val uiState: ConsumableEventFlow<UiState> = MutableConsumableEventFlow()

    val loading = MutableStateFlow(false)

    val spaceLayouts = MutableStateFlow<List<SpaceItem>>(emptyList())

    init {
        // On error, loading is still set to false, so a failed load clears the flag just as
        // success does.
        runWithErrorHandling(
                onError = { update(loading, false) }
        ) {
            // Null when there is no current space or it has no storyboard config; the mapper
            // receives that null as is.
            val currentLayoutId =
                    getSelectedSpaceSuspendUseCase.spaceRepository.getCurrentSpace()?.storyboardConfig?.id

            update(spaceLayouts, spaceItemsFactory.toSpaceItems(currentLayoutId))

            update(loading, false)
        }
    }

    /**
     * Applies the chosen layout to the selected space; see changeSpaceLayoutCoroutine.
     */
    fun changeSpaceLayout(item: SpaceItem) {
        runWithErrorHandling { changeSpaceLayoutCoroutine(item) }
    }
}
