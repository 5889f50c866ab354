/*
 * Drives the publish screen from three collections started in init. Scheduled items flow into
 * items, which is combined with account, selection and space data into state, while schedule
 * permission data feeds integration. GoToDesignAction reads state and posts to events.
 * unscheduleItem deletes a schedule while keeping unscheduledItemsProvider's pending flags and the
 * refresh counter in step.
 */
package app.publish5

import account.plan.AccountSource
import account.plan.HasBusinessAccountFlow
import account.plan.ObserveSelectedAccountUseCase
import app.account.repository.DataSource
import app.auth2.AuthException
import app.auth2.AuthState
import app.publish.PublishInfo
import app.publish6.IdPredicate
import app.publish6.PublishItemsSource
import app.publish6.RefreshScheduledItemsProvider
import app.publish6.UnscheduledItemsProvider
import app.ui.list.ListItem
import app.ui.list.ViewModelBase
import app.usecase2.GetSpacesUseCase
import app.usecase2.SpaceSelector
import event.flow.MutableConsumableEventFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import la.unum.design.core.domain.entity.integration.Integration
import publish.flow.IntegrationFlow
import publish.flow.MissingPermissionsFlow
import publish.flow.ScheduleUseCaseHolder
import publish.usecase.DeleteScheduleUseCase

class PublishViewModel @Inject constructor(
    private val observeHasBusinessAccountUseCase: AccountSource,
    private val observeSelectedAccountUseCase: ObserveSelectedAccountUseCase,
    private val publishItemsCollector: PublishItemsSource,
    private val deleteScheduleUseCase: DeleteScheduleUseCase,
    private val unscheduledItemsProvider: UnscheduledItemsProvider,
    private val refreshScheduledItemsProvider: RefreshScheduledItemsProvider,
    private val getSpacesUseCase: GetSpacesUseCase,
    val selectSpaceUseCase: SpaceSelector,
    private val getIntegrationsWithMissingPermissionsUseCase: ScheduleUseCaseHolder,
) : ViewModelBase() {

    /**
     * Null until the first scheduled-items emission; the mapper passes that null on as isEmpty.
     */
    val items = MutableStateFlow<List<ListItem>?>(null)
    val integration = MutableStateFlow<Integration?>(null)

    sealed class ViewState {

        /** Initial state. */
        object Loading : ViewState()

        /** There is no business account. */
        object Empty : ViewState()

        /** At least one business account exists. */
        data class HasBusinessAccounts(
            val currentAccountIsBusiness: Boolean,
            val isEmpty: Boolean?,
            val preferredSpaceId: String?,
        ) : ViewState()
    }
    /**
     * Stays Loading until every flow in the combine below has emitted at least once, since combine
     * waits for all its sources.
     */
    val state = MutableStateFlow<ViewState>(ViewState.Loading)

    val events = MutableConsumableEventFlow<Event>()

    sealed class Event {
        /** No preferred space is available. */
        object ShowError : Event()

        /** The preferred space was selected and the design screen should open. */
        object NavigateToDesign : Event()

        object ShowPermissions : Event()

        /** An item was unscheduled. */
        object Refresh : Event()

        object ShowProgress : Event()
    }

    init {
        runWithErrorHandling {
            publishItemsCollector.observe().collect(ScheduledItemsCollector(this@PublishViewModel))
        }
        runWithErrorHandling {
            // Any emission from the four sources re-runs the mapper with the latest value of each,
            // so an accounts update with unchanged items still rebuilds the whole state.
            combine(
                HasBusinessAccountFlow(observeHasBusinessAccountUseCase.accountRepository.observeAccounts()),
                observeSelectedAccountUseCase.observe(),
                items,
                getSpacesUseCase.getSpaces(),
            ) { hasBusinessAccount, account, items, spaces ->
                BusinessAccountStateMapper().map(hasBusinessAccount, account, items, spaces)
            }.collect(ViewStateCollector(this@PublishViewModel))
        }
        runWithErrorHandling {
            // Schedules from the default source pass through MissingPermissionsFlow and
            // IntegrationFlow; collectLatest cancels an unfinished SpacesCollector call when a
            // newer list arrives.
            IntegrationFlow(MissingPermissionsFlow(
                getIntegrationsWithMissingPermissionsUseCase.getSchedulesUseCase.publishRepository.observeSchedules(DataSource.Default)))
                .collectLatest(SpacesCollector(this@PublishViewModel)::invoke)
        }
    }

    fun connectWithBusiness() = runWithErrorHandling { GoToDesignAction(this@PublishViewModel)() }

    fun unscheduleItem(item: PublishInfo) {
        // The onError handler copies the provider's current set, drops the entries
        // IdPredicate(item.sourceId, 0) matches and writes the copy back to its state.
        runWithErrorHandling(onError = {
            val currentItems = unscheduledItemsProvider.value.toMutableSet()
            currentItems.removeIf(IdPredicate(item.sourceId, 0))
            unscheduledItemsProvider.state.value = currentItems
        }) {
            // The pending flag is cleared below only when the delete succeeds or hits the
            // Connecting case.
            unscheduledItemsProvider.setPending(item.sourceId, true)
            try {
                deleteScheduleUseCase(item)
            } catch (e: Throwable) {
                // A Connecting auth error is absorbed: the refresh counter goes up by one and the
                // block still clears pending and emits Refresh; any other error propagates.
                if (e is AuthException && e.state == AuthState.Connecting) {
                    refreshScheduledItemsProvider.value += 1
                } else {
                    throw e
                }
            }
            unscheduledItemsProvider.setPending(item.sourceId, false)
            events.update(Event.Refresh)
        }
    }
}
