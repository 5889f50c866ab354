/*
 * Deletes, through the repository's pending content store, the pending record keyed by the item's
 * required id.
 */
package app.repository

import la.unum.design.core.domain.entity.space.NordeBexItem

class UpdatePendingContentItemLambda(
    private val repository: SpaceRepositoryImpl,
    private val contentItem: NordeBexItem
) {
    suspend operator fun invoke() {
        repository.pendingContentRepository.deletePendingContent(contentItem.requireId())
    }
}
