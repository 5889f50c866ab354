package app.grid3

import app.logging.Logger2
import event.flow.catchAndIgnore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * flatMapLatest transform for streaming album contents
 */
internal class StreamAlbumContentsFlatMap(
  private val albumId: String,
  private val repository: StreamAlbumContentsUseCase,
) : suspend (FlowCollector<List<NordeBexItem>>, Space) -> Unit {
  /**
   * Used as a flatMapLatest transform, so each new Space replaces the album stream of the previous
   * one.
   */
  override suspend fun invoke(
    collector: FlowCollector<List<NordeBexItem>>,
    value: Space,
  ) {
    Logger2.info("Start streaming album [${albumId}] content items for [${value}]")

    // The album stream's errors pass through catchAndIgnore before reaching the collector.
    collector.emitAll(
      li.s(
        AlbumContentsEmitLambda(),
        repository.spaceRepository.streamAlbumItems(value.id, albumId),
      ).catchAndIgnore(CancelLogLambda)
    )
  }
}
