package app.grid3

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import la.unum.design.core.domain.entity.space.Space

class GetInstagramPhotosFlatMap(
    private val useCase: GetInstagramPhotosUseCase,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        collector: FlowCollector<GetInstagramPhotosUseCase.Result>,
        space: Space,
    ) {
        val integrations = useCase.observeSpaceIntegrationUseCase.observe(space.id)
        // Each new integration value cancels the media flow started for the previous one.
        val photos = integrations.flatMapLatest {
            flow {
                InstagramSpaceFlatMap(space, useCase).invoke(this, it)
            }
        }
        // The empty start result comes before any media, so stale photos are cleared first.
        val instagramItems = flow {
            InstagramPhotosStartEmitter(space).invoke(this)
            emitAll(photos)
        }.catch {
            InstagramMediaErrorHandler(space).invoke(it)
        }
        collector.emitAll(instagramItems)
    }
}
