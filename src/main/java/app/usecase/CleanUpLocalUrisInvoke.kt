/*
 * Watches cached spaces, waits for ten quiet seconds, then merges the cached contents of all
 * current spaces into one item list, restarting the merge whenever the space list changes.
 * Placeholders are kept, each one's pending content is deleted by item id, and upstream work runs
 * on the params dispatcher.
 */
package app.usecase

import app.account.repository.DataSource
import event.flow.catchAndIgnore
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import logging.Logger2

// Removes the pending uris of every cached item that is still a placeholder.
@OptIn(ExperimentalTime::class)
suspend fun CleanUpLocalUrisParams.cleanUpPlaceholders() {
    itemRepository
        .observeAllSpaces(DataSource.Cache)
        .debounce(10.seconds)
        .transformLatest { spaces ->
            val flows = spaces.map { space ->
                itemRepository.observeSpaceContents(
                    spaceId = space.id,
                    DataSource.Cache
                )
            }
            // Emits only after every space's flow has produced a value; spaces holding 3 and 2
            // items yield one list of 5.
            emitAll(combine(flows) { it.toList().flatten() })
        }
        .let(::PlaceholderItemsFlow)
        .flowOn(dispatcher)
        .catchAndIgnore {
            Logger2.error(
                it,
                "Didn't cleaned up placeholders"
            )
        }
        .collect { items ->
            items.forEach { item ->
               uriRepository.deletePendingContent(item.requireId())
            }
        }
}
