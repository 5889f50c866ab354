package app.grid3

import kotlinx.coroutines.flow.FlowCollector

internal class AlbumContentsEmitLambda {

    /**
     * Emits one empty list, typed List<Nothing> to fit any list collector.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<List<Nothing>>
    ) {
        flowCollector.emit(
            emptyList()
        )
    }
}
