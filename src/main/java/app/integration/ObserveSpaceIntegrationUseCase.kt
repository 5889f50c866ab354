/*
 * Keeps a shared, replayed stream of the integration that belongs to the currently selected space.
 * On construction, it launches a collector in the given scope. The collector re-queries the
 * repository whenever the selected space changes or refresh bumps a version counter, and it
 * publishes each (space, integration) pair. Callers read that stream through observeIntegration,
 * which can narrow it to one space id.
 */
package app.integration

import app.auth2.ConnectionProvider
import event.flow.catchAndIgnore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import la.unum.design.core.domain.entity.integration.Integration
import logging.Logger2
import la.unum.design.core.domain.entity.space.Space
import app.account.repository.DataSource
import app.account.repository.IntegrationRepository
import app.usecase2.ObserveSpaceUseCase

class ObserveSpaceIntegrationUseCase(
    private val integrationRepository: IntegrationRepository,
    private val getSelectedSpaceUseCase: ObserveSpaceUseCase,
    private val connectivityStateFlow: ConnectionProvider,
    private val scope: CoroutineScope
) {
    /**
     * Serves only as a trigger: its value is ignored, and each change re-runs the query.
     */
    private val refreshCounter = IntegrationVersionCounter()
    /**
     * Replay of 1 means a new subscriber immediately gets the latest pair without waiting for
     * another query.
     */
    private val spaceIntegrationFlow = MutableSharedFlow<Pair<Space, Integration?>>(1)

    init {
        scope.launch {
            getSelectedSpaceUseCase.observe(true)
                    .filterNotNull()
                    // Every refresh bumps the counter and re-queries the integration
                    .combine(refreshCounter.flow) { space, version -> space }
                    .flatMapLatest { space ->
                        flow {
                            // flatMapLatest cancels a query still in flight when a newer space or
                            // version arrives. Errors are handed to logHandled instead of ending
                            // the outer collection.
                            emit(space to
                                    integrationRepository.getIntegration(space.id, DataSource.Default))
                        }.catchAndIgnore { error ->
                            Logger2.logHandled(error)
                        }
                    }
                .collectLatest {
                    Logger2.debug("Emitting new space integration: $it")
                    spaceIntegrationFlow.emit(it)
                }
        }
    }

    /**
     * A null spaceId follows whichever space is selected. Otherwise, only pairs for that space
     * pass through.
     */
    fun observeIntegration(spaceId: String?): Flow<Integration?> {
        return spaceIntegrationFlow.asSharedFlow().flatMapLatest {
            // If the latest pair is for space "b" and spaceId is "a", nothing is emitted. The
            // subscriber keeps the last value it saw for "a".
            if (spaceId != null && it.first.id != spaceId) {
                return@flatMapLatest emptyFlow()
            }
            flowOf(it.second)
        }.distinctUntilChanged()
    }

    fun refresh() {
        // For example, a change from 3 to 4 makes the combine re-emit the current space, which
        // starts a fresh repository call.
        refreshCounter.value = refreshCounter.value + 1
    }
}
