/*
 * Observes the first ready content item of a space by wrapping the repository's content stream for
 * that space in NordeBexItemFlow.
 */
package space.avatar

import app.domain.repository.SpaceRepository
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.space.NordeBexItem

class ObserveFirstSpaceUploadedContentItem(
    val spaceRepository: SpaceRepository,
) {
    /** The space's first uploaded item, see [NordeBexItemFlow]. */
    operator fun invoke(spaceId: String): Flow<NordeBexItem?> =
        NordeBexItemFlow(spaceRepository.observeSpaceContents(spaceId))
}
