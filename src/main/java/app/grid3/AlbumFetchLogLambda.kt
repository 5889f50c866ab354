package app.grid3

import kotlinx.coroutines.flow.FlowCollector
import zp.a_2

/**
 * Logs the album id when collection starts and emits nothing.
 */
internal class AlbumFetchLogLambda(private val albumId: String) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<*>
    ) {
        a_2.c.l(
            "Start to fetch album items [$albumId]"
        )
    }
}
