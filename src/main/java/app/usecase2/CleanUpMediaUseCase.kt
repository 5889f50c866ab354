/*
 * Deletes the item's pending content, then uploads a placeholder asset for that item and album
 * into the given space.
 */
package app.usecase2

import la.unum.design.core.domain.entity.space.Type
import app.domain.repository.PendingContentRepository
import app.domain.repository.SpaceRepository

class CleanUpMediaUseCase(
  private val spaceRepository: SpaceRepository,
  private val mediaRepository: PendingContentRepository,
) {
  suspend operator fun invoke(nordeBexItemId: String, albumNordeBexItemId: String?, spaceId: String) {
    mediaRepository.deletePendingContent(nordeBexItemId)
    // Runs only after the deletion returns, so a throwing deletion skips this upload.
    spaceRepository.uploadSpaceAsset(
      spaceId,
      albumNordeBexItemId,
      nordeBexItemId,
      null,
      null,
      false,
      Type.PLACEHOLDER,
    )
  }
}
