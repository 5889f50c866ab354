package publish.usecase

import app.account.repository.NordeBexRepository
import java.time.Instant
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * Wraps a NordeBexRepository and adds no behaviour of its own.
 */
class PublishRepositoryRef(
    val publishRepository: NordeBexRepository,
) {
    /** Schedules the item to be published through the integration at the given time. */
    suspend operator fun invoke(item: NordeBexItem, integration: Integration, publishAt: Instant) =
        publishRepository.saveContentItem(item, integration, publishAt)
}
