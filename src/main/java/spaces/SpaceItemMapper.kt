/*
 * Builds the space rows from the remote config's storyboard configs, keeping only available ones
 * in their order.
 */
package spaces

import config.RemoteConfigHolder

class SpaceItemMapper constructor(
    private val getStoryboardConfigurations: RemoteConfigHolder
) {
    fun toSpaceItems(selectedSpaceId: String?): List<SpaceItem> {
        return getStoryboardConfigurations.remoteConfigRepository.getStoryboardConfigs().filter {
            // Only configs whose isAvailable equals true pass the filter.
            it.isAvailable == true
        }.map {
            SpaceItem(
                name = it.name,
                description = it.description,
                iconURL = it.iconUrl,
                isSelected = it.id == selectedSpaceId,
                original = it
            )
        }
    }
}
