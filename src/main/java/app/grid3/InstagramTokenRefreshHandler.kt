package app.grid3

import logging.Logger2

import app.instagram.api.InstagramException
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.Space

class InstagramTokenRefreshHandler(
    private val space: Space,
    private val useCase: GetInstagramPhotosUseCase,
    private val integration: Integration,
) {
    /**
     * Only an expired-token InstagramException emits, and the result carries the expired
     * integration. Any other error is only logged, so nothing is emitted for it.
     */
    suspend fun handle(collector: FlowCollector<GetInstagramPhotosUseCase.Result>, it: Throwable) {
        Logger2.warn(it, "Couldn't fetch instagram items: ${space.id}")
        when {
            it is InstagramException && it.reason == InstagramException.ErrorReason.TokenExpired -> {
                Logger2.info("Instagram token has expired. Refreshing grid")
                collector.emit(
                    GetInstagramPhotosUseCase.Result(spaceId = space.id, expiredIntegration = integration)
                )
            }
        }
    }
}
