/*
 * Maps the selected space into a stream of that space's items, restarting only when the space id
 * changes. A null space yields one empty Result; otherwise an empty Result for the space comes
 * first, then each item list the repository streams. flatMapLatest cancels the old space's stream
 * on each switch, and upstream work runs on the IO dispatcher.
 */
package app.grid3

import logging.Logger2

import app.domain.repository.SpaceRepository
import app.usecase2.ObserveSpaceUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.google.firebase.perf.FirebasePerformance
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem

class StreamSpaceContentsUseCase(
    private val getSelectedSpaceUseCase: ObserveSpaceUseCase,
    private val spaceRepository: SpaceRepository,
) {
    data class Result(
        val space: Space?,
        val items: List<NordeBexItem>,
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<Result> {
        return getSelectedSpaceUseCase.observe()
            .distinctUntilChangedBy { it?.id }
            .onEach { Logger2.debug("Start to fetch new grid items after space change.") }
            .flatMapLatest { space ->
                Logger2.debug("FlatMap for space: [$space]")
                if (space == null) {
                    flowOf(Result(null, emptyList()))
                } else {
                    Logger2.debug("Start streaming space content items for [$space]")
                    val trace = FirebasePerformance.getInstance().newTrace("stream_space_contents")
                    trace.start()
                    val spaceItems = spaceRepository.observeSpaceContents(space.id)
                        .map {
                            Result(space, it)
                        }
                    flow {
                        // Stops the trace as soon as collection starts, before the repository
                        // delivers any items.
                        trace.stop()
                        emit(Result(space, emptyList()))
                        emitAll(spaceItems)
                    }.catch {
                        Logger2.warn(it, "Firestore job cancelled.")
                    }
                }
            }
            .flowOn(Dispatchers.IO)
    }
}
