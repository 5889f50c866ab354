/*
 * Streams one album of a space into a flow collector the caller supplies, rather than returning a
 * flow. An empty list goes out first, then each list from the repository; stream errors go to
 * catchAndIgnore with a log line.
 */
package app.grid3

import app.domain.repository.SpaceRepository
import event.flow.catchAndIgnore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Space
import logging.Logger2
import timber.log.Timber

/**
 * Streams the contents of one album of a space.
 */
class StreamAlbumContentsUseCase(val spaceRepository: SpaceRepository) {

    /**
     * emitAll keeps this call suspended for as long as the repository stream keeps running.
     */
    suspend fun emitAlbumContents(
        collector: FlowCollector<List<NordeBexItem>>,
        albumId: String,
        value: Space,
    ) {
        Logger2.info("Start streaming album [${albumId}] content items for [${value}]")
        collector.emitAll(
            spaceRepository.streamAlbumContents(value.id, albumId)
                .onStart {
                    // Emits one empty list first.
                    emit(emptyList())
                }
                .catchAndIgnore { error ->
                    Timber.e(error, "Firestore job cancelled.")
                }
        )
    }

    /**
     * Writes a debug log line only.
     */
    fun logAlbumFetch(albumId: String) {
        Timber.d(
            "Start to fetch album items [$albumId]"
        )
    }
}
