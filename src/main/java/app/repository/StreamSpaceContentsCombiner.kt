/*
 * Merges the limited and unlimited item lists by delegating to the repository's content URI merge
 * and returning its result.
 */
package app.repository

import la.unum.design.core.domain.entity.space.NordeBexItem

class StreamSpaceContentsCombiner(
    private val repository: SpaceRepositoryImpl
) {
    suspend operator fun invoke(
        limitedItems: List<NordeBexItem>,
        unlimitedItems: List<NordeBexItem>
    ) = repository.mergeContentUris(limitedItems, unlimitedItems)
}
