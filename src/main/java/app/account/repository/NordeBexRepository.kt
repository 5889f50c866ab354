package app.account.repository

import app.publish.PublishInfo
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem

interface NordeBexRepository {
    /**
     * Neither observe call has a default source, so callers must pick Cache or Default.
     */
    fun observeContentList(source: DataSource): Flow<List<PublishInfo>>

    fun observeContent(info: PublishInfo, source: DataSource): Flow<PublishInfo>

    suspend fun scheduleContentItem(item: NordeBexItem, integration: Integration, publishAt: Instant)

    suspend fun saveContentItem(info: PublishInfo)
}
