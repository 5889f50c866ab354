/*
 * Observes one item from the cache source by its space id and item id; requireSpaceId and
 * requireId run as soon as observeItem is called.
 */
package app.grid3

import app.account.repository.DataSource
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.space.NordeBexItem
import app.domain.repository.SpaceRepository

class NordeBexItemProvider(val spaceRepository: SpaceRepository) {
    fun observeItem(item: NordeBexItem): Flow<NordeBexItem> {
        return spaceRepository.observeNordeBexItem(
            spaceId = item.requireSpaceId(),
            nordeBexItemId = item.requireId(),
            source = DataSource.Cache
        )
    }
}
