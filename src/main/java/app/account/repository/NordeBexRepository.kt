/*
 * Declares scheduling of publish items: observing every schedule or one item from a chosen
 * DataSource, saving content for an integration, and deleting it.
 */
package app.account.repository

import app.publish.PublishInfo
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem

interface NordeBexRepository {
    fun observeSchedules(source: DataSource): Flow<List<PublishInfo>>

    /**
     * Emits nullable PublishInfo, so collectors must handle null.
     */
    fun observeScheduledItem(item: PublishInfo, source: DataSource): Flow<PublishInfo?>

    suspend fun saveContentItem(item: NordeBexItem, integration: Integration, instant: Instant?)

    suspend fun deleteContent(info: PublishInfo)
}
