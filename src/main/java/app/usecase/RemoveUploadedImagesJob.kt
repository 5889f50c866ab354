package app.usecase

import app.account.repository.DataSource
import app.adapter.refreshEvery
import app.time.TimeSpan
import event.flow.catchAndIgnore
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class RemoveUploadedImagesJob(
    private val deps: RemoveUploadsDeps,
) {

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    suspend fun invoke() {
        val validatedInterval = TimeSpan.validate(10)
        // Each cached space list, refreshed via refreshEvery, is mapped to content lists and
        // swept; failures reach FailureLogger.
        SpacesFlow(
            deps.spaceRepository.getSpaces(DataSource.Cache)
                .refreshEvery(validatedInterval),
            deps,
        )
            .onEach { StaleItemRemover(deps).invoke(it) }
            .flowOn(deps.dispatcher)
            .catchAndIgnore(FailureLogger)
            .collect(CompletionLogger())
    }
}
