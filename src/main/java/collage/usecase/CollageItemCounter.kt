/*
 * Computes a collage item count as the current space's layout type multiplied by a rank, so layout
 * type 3 with rank 2 gives 6.
 */
package collage.usecase

import billing.getLayoutType
import app.domain.repository.SpaceRepository

class CollageItemCounter(private val spaceRepository: SpaceRepository) {
    suspend fun countItems(rank: Int): Int {
        val layoutType = spaceRepository.getCurrentSpace().getLayoutType()

        return layoutType * rank
    }
}
