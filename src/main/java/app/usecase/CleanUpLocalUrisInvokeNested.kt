/*
 * Watches pending contents, waits five quiet seconds, keeps those whose uri can't be opened,
 * deletes their item ids in one batch, then logs how many there were, zero included.
 */
package app.usecase

import event.flow.catchAndIgnore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import logging.Logger2

// Removes pending contents whose local uri can no longer be opened.
suspend fun CleanUpLocalUrisParams.cleanUpUnreachableUris() {
    uriRepository.observePendingContents()
        .debounce(5000L)
        .let { UnreachableUriFlow(it, this) }
        .onEach {
            // Skips the delete call when nothing is unreachable, so a batch of 3 sends 3 ids in
            // one call.
            it
                .map { pendingContent -> pendingContent.nordeBexItemId }
                .takeUnless { it.isEmpty() }
                ?.let { itemIds ->
                    uriRepository.deletePendingContents(
                        ids = itemIds
                    )
                }
        }
        .flowOn(dispatcher)
        .catchAndIgnore {
            Logger2.error(it, "Didn't cleaned up items")
        }
        .collectLatest {
            Logger2.info(
                "Cleaned up ${it.size} items."
            )
        }

}
