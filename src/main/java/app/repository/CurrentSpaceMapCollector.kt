/*
 * Forwards each space to the downstream collector after applying the repository's storyboard
 * configuration; null values reach downstream as null.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space

class CurrentSpaceMapCollector(
    private val downstream: FlowCollector<Space?>,
    private val repository: SpaceRepositoryImpl
): FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        downstream.emit(
            value?.let { with(repository) { it.applyStoryboardConfig() } }
        )
    }
}
