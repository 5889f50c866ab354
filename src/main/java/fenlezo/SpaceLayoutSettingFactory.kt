/*
 * Builds the layout entry for the space settings list from the currently observed space. Non-null
 * spaces pass through connectedFlow with the connection provider on the Default dispatcher. They
 * then go through an integration check on the IO dispatcher and become either a one-item list or
 * an empty list. The hand-written flow classes each wrap an upstream flow and a collector, and
 * call back into the factory for the check and for string lookups. Errors anywhere in the chain
 * are handed to LogErrorHandler by catchAndIgnore.
 */
package fenlezo

import kotlinx.coroutines.InternalCoroutinesApi
import android.content.Context
import app.auth2.AuthException
import app.auth2.AuthState
import app.integration.UpdateIntegrationUseCase
import logging.Logger2
import app.usecase2.ObserveSpaceUseCase
import billing.connectedFlow
import event.flow.catchAndIgnore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import la.unum.design.R
import la.unum.design.core.domain.entity.space.Space
import cyneto.BaseListItem
import cyneto.PreferenceItem

class SpaceLayoutSettingFactory(
    private val context: Context,
    private val getIntegrationUseCase: UpdateIntegrationUseCase,
    private val selectedSpaceUseCase: ObserveSpaceUseCase,
    private val connectivityStateFlow: app.auth2.ConnectionProvider,
) : app.ui.list.ItemsProvider<BaseListItem> {

    override fun observe(): Flow<List<BaseListItem>> {
        val spaceFlow = selectedSpaceUseCase.observe()
        val stateFlow = spaceFlow.filterNotNull().connectedFlow(connectivityStateFlow)
            .flowOn(Dispatchers.Default)
        val instagramCategorySpaceFlow: Flow<Space> = SpaceFlowFilter(stateFlow, this@SpaceLayoutSettingFactory)
            .flowOn(Dispatchers.IO)
        val layoutSettingFlow: Flow<List<BaseListItem>> =
            LayoutSettingMapper(instagramCategorySpaceFlow, this@SpaceLayoutSettingFactory)
        // An empty list is emitted first, so collectors get a value before any space lookup
        // finishes.
        return layoutSettingFlow
            .onStart { emit(emptyList<BaseListItem>()) }
            .catchAndIgnore(LogErrorHandler)
    }

    // True when the space has no integration, or the lookup failed with an auth error in the Ready state.
    private suspend fun hasInstagramIntegration(space: Space): Boolean {
        val result = runCatching {
            getIntegrationUseCase.integrationRepository.getIntegration(space.id)
        }
        val error = result.exceptionOrNull()
        // The exception is rethrown so that runCatching does not swallow coroutine cancellation
        // and keep working after the scope is cancelled.
        if (error is CancellationException) throw error
        return if (error != null) {
            // Any other exception, or an AuthException in a different state, returns false and
            // drops the space instead of failing the flow.
            error is AuthException && error.state == AuthState.Ready
        } else {
            // For example, a null lookup result gives true and the space passes on, while any
            // non-null integration gives false.
            result.getOrNull() == null
        }
    }

    /**
     * Acts as a filter operator: each upstream space is forwarded only if the suspend check
     * passes, and upstream order is kept.
     */
    private class SpaceFlowFilter(
        private val flow: Flow<Space>, private val factory: SpaceLayoutSettingFactory
    ) : Flow<Space> {
        @OptIn(InternalCoroutinesApi::class)
        override suspend fun collect(collector: FlowCollector<Space>) {
            flow.collect(FilteredCollector(collector, factory))
        }

        private class FilteredCollector(
            private val collector: FlowCollector<Space>,
            private val factory: SpaceLayoutSettingFactory
        ) : FlowCollector<Space> {
            override suspend fun emit(value: Space) {
                if (factory.hasInstagramIntegration(value)) {
                    collector.emit(value)
                }
            }
        }
    }

    private class LayoutSettingMapper(
        private val flow: Flow<Space>,
        private val factory: SpaceLayoutSettingFactory
    ) : Flow<List<BaseListItem>> {
        @OptIn(InternalCoroutinesApi::class)
        override suspend fun collect(collector: FlowCollector<List<BaseListItem>>) {
            flow.collect(MappedCollector(collector, factory))
        }

        private class MappedCollector(
            private val collector: FlowCollector<List<BaseListItem>>,
            private val factory: SpaceLayoutSettingFactory
        ) : FlowCollector<Space> {
            override suspend fun emit(value: Space) {
                // A space without storyboardConfig still emits an empty list, which replaces any
                // layout entry shown for an earlier space.
                val emitValue = value.storyboardConfig?.let {
                    // Position 2 decides where this entry falls once the collector sorts items by
                    // position.
                    val layoutItem = PreferenceItem(
                        position = 2,
                        title = factory.context.getString(R.string.space_settings_layout_title),
                        subtitle = it.name,
                        iconRes = R.drawable.ic_grid,
                        navigationTarget = R.id.space_settings_to_change_space_layout
                    )
                    kotlin.collections.listOf(layoutItem)
                } ?: kotlin.collections.emptyList()
                collector.emit(emitValue)
            }
        }
    }

    private object LogErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // Logs the throwable with a fixed message, and nothing is rethrown from here.
            Logger2.logError(throwable, "No Instagram integration for space")
        }
    }
}
