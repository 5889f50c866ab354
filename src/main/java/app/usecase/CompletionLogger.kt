/*
 * Collector at the end of the removal flow: every emission, whatever its content, produces one
 * info log line.
 */
package app.usecase

import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.NordeBexItem
import logging.Logger2

internal class CompletionLogger : FlowCollector<List<List<NordeBexItem>>> {

    override suspend fun emit(value: List<List<NordeBexItem>>) {
        Logger2.info("Finished removing uploading items.")
    }
}
