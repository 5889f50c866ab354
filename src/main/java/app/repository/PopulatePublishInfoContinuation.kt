/*
 * Emits the item unchanged first, then emits it again with the integration filled into its publish
 * info from the space repository. If the lookup fails, the error is logged and the first emission
 * stands.
 */
package app.repository

import app.account.repository.DataSource
import logging.Logger2
import la.unum.design.core.domain.entity.space.NordeBexItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NordeBexItem>.populatePublishInfo(
    item: NordeBexItem,
    spaceRepository: SpaceRepositoryImpl,
    dataSource: DataSource
) {
    emit(item)
    try {
        val publishInfo = item.publishInfo
        // Without publish info, no lookup is made and the second emission still has null publish
        // info.
        val integration =
            publishInfo?.let {
                spaceRepository.integrationRepository.getIntegration(item.requireSpaceId(), dataSource)
            }
        emit(item.copy(publishInfo = publishInfo?.copy(integration = integration)))
    } catch (error: Throwable) {
        // Cancellation is rethrown so the collecting coroutine stops rather than logging it as an
        // error.
        if (error is CancellationException) throw error
        Logger2.logError(error, "Failed to fill in integration for publish!")
    }
}
