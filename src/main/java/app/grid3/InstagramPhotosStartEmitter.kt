package app.grid3

import app.grid3.GetInstagramPhotosUseCase.InstagramPhotosResult
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space

class InstagramPhotosStartEmitter(
    private val space: Space
) {
    suspend operator fun invoke(
        collector: FlowCollector<InstagramPhotosResult>
    ) {
        // Empty items and no expired integration, so collectors clear stale photos first.
        collector.emit(
            InstagramPhotosResult(spaceId = space.id, items = emptyList(), expiredIntegration = null)
        )
    }
}
