/*
 * Watches the space list and reacts when the selected space is no longer in it. SpaceFlowMapper
 * turns each emitted list into a deleted flag, and invoke collects those flags. On true it clears
 * the selected space id and posts ShowWelcome to mainEvents. invoke suspends for as long as the
 * spaces flow keeps emitting.
 */
package app.di2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import la.unum.design.MainActivityViewModel
import la.unum.design.core.domain.entity.space.Space
import logging.Logger2

class ObserveDeletedSpace(
        private val viewModel: MainActivityViewModel
    ) {

    // Emits true when the recent space id is set but no longer among the spaces
    class SpaceFlowMapper(
        private val upstream: Flow<List<Space>>,
        private val viewModel: MainActivityViewModel
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {

            // The selected id is read again for each new list, so a selection changed between
            // emissions is compared against the latest list.
            upstream.collect { spaces ->

                val recentSpaceId = viewModel.getRecentSpaceIdUseCase.spaceRepository.getSelectedSpaceId()

                // A null selection always counts as not deleted, even for an empty list. Example:
                // selected id b with list ids a and c gives true, and with ids a and b gives
                // false.
                val isDeleted = if (recentSpaceId != null) {
                    recentSpaceId !in spaces.map { it.id }
                } else false

                collector.emit(isDeleted)
            }
        }
    }

    suspend operator fun invoke() {

        val currentSpaces = viewModel.getSpacesUseCase.getSpaces()

        // After the id is cleared, later lists yield false because the selection is null, so
        // ShowWelcome is posted once for each deletion.
        SpaceFlowMapper(currentSpaces, viewModel).collect { isDeleted ->

            if (isDeleted) {

                Logger2.info("Space has been deleted. Clearing recent spaceId and closing views")

                // clear recentSpaceId because it has been deleted
                viewModel.clearRecentSpaceIdUseCase.spaceRepository.selectSpace(null)

                viewModel.update(viewModel.mainEvents, MainActivityViewModel.MainEvent.ShowWelcome)
            }
        }
    }
}
