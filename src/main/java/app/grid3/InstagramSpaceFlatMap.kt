package app.grid3

import logging.Logger2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.Space

class InstagramSpaceFlatMap(
    private val space: Space,
    private val useCase: GetInstagramPhotosUseCase,
) {
    suspend operator fun invoke(
        collector: FlowCollector<GetInstagramPhotosUseCase.Result>,
        integration: Integration?
    ) {
        Logger2.info("Start Fetching instagram photos for new space: ${space.id}")

        // A null integration emits one not-connected result and skips fetching media entirely.
        val instagramItems = if (integration == null) {
            val spaceId = space.id
            Logger2.info("No Instagram integration for space [$spaceId]")
            flowOf(
                GetInstagramPhotosUseCase.Result(
                    spaceId = spaceId,
                    isInstagramNotConnected = true,
                )
            )
        } else {
            useCase.flowOfMedia(integration, space)
        }

        // Suspends until the media flow completes or the caller cancels this collection.
        collector.emitAll(instagramItems)
    }
}
