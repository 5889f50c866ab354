package app.grid3

import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space

class InstagramPhotosStartEmitter(
    private val space: Space
) {
    suspend operator fun invoke(
        collector: FlowCollector<GetInstagramPhotosUseCase.Result>
    ) {
        // Empty items and no expired integration, so collectors clear stale photos first.
        collector.emit(
            GetInstagramPhotosUseCase.Result(spaceId = space.id, items = emptyList(), expiredIntegration = null)
        )
    }
}
