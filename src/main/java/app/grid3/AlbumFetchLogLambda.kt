package app.grid3

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Logs the album id when collection starts and emits nothing.
 */
internal class AlbumFetchLogLambda(private val albumId: String) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<*>
    ) {
        Timber.d(
            "Start to fetch album items [$albumId]"
        )
    }
}
