package publish.usecase

import app.account.repository.NordeBexRepository
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * Wraps a NordeBexRepository and adds no behaviour of its own.
 */
class PublishRepositoryHolder(
    val publishRepository: NordeBexRepository,
) {
    /** Publishes the item through the integration now (no schedule time). */
    suspend operator fun invoke(item: NordeBexItem, integration: Integration) =
        publishRepository.saveContentItem(item, integration, null)
}
