/*
 * Keeps each space's stored thumbnail URL in step with the first ready item in its contents. The
 * space list from getSpaces passes through throttleLast(10000L), and transformLatest restarts the
 * per-space work for every new list, cancelling the work for the previous one. For each space, the
 * chain goes from repository contents to NordeBexItemFlow, then ThumbnailUrlFlow, then
 * SpaceAvatarFlow, which writes to the repository. The work runs on useCase.dispatcher, and any
 * failure other than cancellation ends the loop quietly.
 */
package space.avatar

import event.flow.throttleLast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import la.unum.design.core.domain.entity.space.Space

class UpdateSpaceAvatarInvokeLambda(
    private val useCase: UpdateSpaceAvatarUseCase,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val flow = useCase
                .getSpacesUseCase
                .getSpaces()
                .throttleLast(10000L)
                .transformLatest(SpaceFlatMapLambda(useCase))
                .flowOn(useCase.dispatcher)

            // The terminal collect has no action of its own; collecting it drives the repository
            // writes inside SpaceAvatarCollector.
            flow.collect()
        } catch (e: Throwable) {
            // Only cancellation is propagated; other failures are ignored
            if (e is CancellationException) {
                // Cancellation is rethrown so that cancelling the calling coroutine still stops
                // this loop.
                throw e
            }
        }
    }

    class SpaceFlatMapLambda(
        private val useCase: UpdateSpaceAvatarUseCase,
    ) : suspend (FlowCollector<Unit>, List<Space>) -> Unit {

        override suspend fun invoke(collector: FlowCollector<Unit>, value: List<Space>) {
            val spaces = value
            val combineArguments = mutableListOf<Flow<Unit>>()

            for (space in spaces) {
                // This builds the same chain as ObserveFirstSpaceUploadedContentItem, but it reads
                // the repository directly and then adds the URL mapping and the write step.
                val spaceFlow =
                    useCase.observeFirstSpaceUploadedContentItem.spaceRepository
                        .observeSpaceContents(space.id)
                        .let { upstream -> NordeBexItemFlow(upstream) }
                        .let { ThumbnailUrlFlow(it) }
                        .let { SpaceAvatarFlow(it, useCase, space) }
                combineArguments += spaceFlow
            }

            // Combining makes one collection run every per-space flow at once. Each flow writes as
            // soon as its own contents emit; combine's Unit output exists only so the flows can be
            // joined.
            collector.emitAll(combine(combineArguments) { })
        }

    }

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    class SpaceAvatarFlow(
        private val upstream: Flow<String?>,
        private val useCase: UpdateSpaceAvatarUseCase,
        private val space: Space,
    ) : Flow<Unit> {

        override suspend fun collect(collector: FlowCollector<Unit>) {
            upstream.collect(SpaceAvatarCollector(collector, useCase, space))
        }

        class SpaceAvatarCollector(
            private val collector: FlowCollector<Unit>,
            private val useCase: UpdateSpaceAvatarUseCase,
            private val space: Space,
        ) : FlowCollector<String?> {

            override suspend fun emit(value: String?) {
                val thumbnailUrl = value
                // Every emission is written, even a repeated URL, and null is passed on when the
                // space has no qualifying item.
                useCase.updateSpaceThumbnailUrlUseCase.spaceRepository.updateSolmeRex(
                    space.id,
                    thumbnailUrl,
                )
                // Unit is emitted only after the write returns, so the combined flow moves forward
                // once per completed update.
                collector.emit(Unit)
            }

        }

    }

}
