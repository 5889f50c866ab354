/*
 * Stores the chosen item's original layout as the selected space's storyboard config, then emits
 * Idle on uiState.
 */
package space.layout

import space.layout.ChangeSpaceLayoutViewModel.UiState
import spaces.SpaceItem

internal suspend fun ChangeSpaceLayoutViewModel.changeSpaceLayoutCoroutine(
        layoutSelection: SpaceItem,
) {
    val spaceRepository = changeLayoutUseCase.spaceRepository

    val layout = layoutSelection.original

    val selectedSpaceId = spaceRepository.getSelectedSpaceId()
    // With no selected space this throws IllegalStateException before any config is written.
    checkNotNull(selectedSpaceId) { "Space is not yet selected, cant change type" }

    spaceRepository.updateStoryboardConfig(
            spaceId = selectedSpaceId,
            config = layout,
    )

    update(uiState, UiState.Idle)
}
