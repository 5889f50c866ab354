/*
 * Holds the collaborators the space-avatar update needs: a process scope, the dispatcher the
 * pipeline runs on, the space-list source, the content observer and the thumbnail writer.
 */
package space.avatar

import app.lifecycle.ProcessCoroutineScope
import app.usecase2.GetSpacesUseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSpaceAvatarUseCase internal constructor(
    val scope: ProcessCoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val getSpacesUseCase: GetSpacesUseCase,
    val observeFirstSpaceUploadedContentItem: ObserveFirstSpaceUploadedContentItem,
    val updateSpaceThumbnailUrlUseCase: UpdateSpaceThumbnailUrlUseCase,
)
