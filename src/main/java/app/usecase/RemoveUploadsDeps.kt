/*
 * Collaborators shared by the removal classes; go by the types: spaceRepository supplies spaces,
 * contentRepository space contents, contentItemStore pending entries.
 */
package app.usecase

import app.lifecycle.ProcessCoroutineScope
import app.usecase2.GetSpacesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.repository.SpaceRepository
import app.domain.repository.PendingContentRepository

class RemoveUploadsDeps(
    val spaceRepository: GetSpacesUseCase,
    val contentItemStore: PendingContentRepository,
    val contentRepository: SpaceRepository,
    val fileStore: ProcessCoroutineScope,
    val dispatcher: CoroutineDispatcher,
)
