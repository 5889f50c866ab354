/*
 * Holds what both cleanup functions read from their receiver: the two repositories, the dispatcher
 * for upstream work and the context whose content resolver opens uris.
 */
package app.usecase

import android.content.Context
import app.lifecycle.ProcessCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.repository.SpaceRepository
import app.domain.repository.PendingContentRepository

class CleanUpLocalUrisParams(
    val itemRepository: SpaceRepository,
    val uriRepository: PendingContentRepository,
    val spaceRepository: ProcessCoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val appContext: Context
)
