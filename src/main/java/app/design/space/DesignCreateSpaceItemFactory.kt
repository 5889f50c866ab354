/*
 * Builds the quick-create rows. Whenever the throttled space list or the creation progress emits,
 * it re-reads the storyboard configs from remote config and keeps only those no existing space
 * uses. Each kept config becomes an item, flagged as loading when its id matches the current
 * progress state.
 */
package app.design.space

import config.RemoteConfigHolder
import event.flow.throttleLast
import la.unum.design.core.domain.entity.space.Space
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.ui.list.ItemsProvider
import app.ui.list.ListItem
import app.usecase2.GetSpacesUseCase

class DesignCreateSpaceItemFactory(
    private val getSpacesUseCase: GetSpacesUseCase,
    private val getStoryboardConfigurations: RemoteConfigHolder,
    private val spaceCreateProgressProvider: SpaceCreateProgressProvider
): ItemsProvider<ListItem> {

    override fun observe(): Flow<List<DesignCreateSpaceItem>> =
        combine(
            getSpacesUseCase.getSpaces().throttleLast(100),
            spaceCreateProgressProvider.state) { spaces, state -> getStoryboardConfigurations.remoteConfigRepository.getStoryboardConfigs().filter { config ->
            // Skip configs some space already uses; a space without a config counts as a grid one
            spaces.none { space ->
                val spaceConfig = space.storyboardConfig
                spaceConfig?.id == config.id || (spaceConfig == null && config.spaceType == Space.Type.Grid)
            }
        }.map { config -> DesignCreateSpaceItem(config, state == config.id) } }
}
