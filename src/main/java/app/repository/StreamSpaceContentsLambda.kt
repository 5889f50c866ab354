/*
 * Emits a contents list twice: first unchanged, then after the repository fills in scheduled items
 * for the space.
 */
package app.repository

import app.account.repository.DataSource
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.NordeBexItem

class StreamSpaceContentsLambda(
    private val contents: List<NordeBexItem>,
    private val repository: SpaceRepositoryImpl,
    private val spaceId: String,
    private val dataSource: DataSource
) {
    suspend operator fun invoke(collector: FlowCollector<List<NordeBexItem>?>) {
        // Sending the raw list first gives collectors a value before the scheduled lookup
        // finishes.
        collector.emit(contents)
        collector.emit(
            with(repository) {
                contents.populateScheduledItems(
                    spaceId,
                    dataSource
                )
            }
        )
    }
}
