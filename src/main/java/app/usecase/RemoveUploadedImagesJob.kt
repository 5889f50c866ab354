/*
 * Long-running sweep over cached spaces: each settled space list becomes content lists, stale
 * pending entries for them are deleted, and each pass is logged.
 */
package app.usecase

import app.account.repository.DataSource
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import event.flow.catchAndIgnore
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class RemoveUploadedImagesJob(
    private val deps: RemoveUploadsDeps,
) {

    /**
     * Suspends until the spaces flow ends or fails; flowOn moves everything above it, including
     * cache reads and StaleItemRemover, onto deps.dispatcher.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, ExperimentalTime::class)
    suspend fun invoke() {
        // Debounce drops any list that is followed by a newer one within this interval.
        val validatedInterval = 10.seconds
        // Each cached space list, once unchanged for 10 seconds, is mapped to content lists and
        // swept; failures reach FailureLogger.
        SpacesFlow(
            deps.spaceRepository.getSpaces(DataSource.Cache)
                .debounce(validatedInterval),
            deps,
        )
            .onEach { StaleItemRemover(deps).invoke(it) }
            .flowOn(deps.dispatcher)
            .catchAndIgnore(FailureLogger)
            .collect(CompletionLogger())
    }
}
