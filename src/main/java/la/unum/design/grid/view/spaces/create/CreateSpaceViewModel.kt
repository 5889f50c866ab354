/*
 * Backs a screen where the user picks spaces to create for the current account. On construction it
 * starts three independent jobs: one picks the exit action each time the spaces flow emits, one
 * loads the selected account, and one builds the list as a header followed by mapped space items.
 * The UI toggles items through updateSelected and sends Submit or Cancel through handleAction.
 * Submit initialises every selected space in list order and then emits Completed, while Cancel
 * logs out. All screen state lives in state flows exposed as Flow and changed through update and
 * value().
 */
package la.unum.design.grid.view.spaces.create

import analytics.AnalyticsManager
import app.grid3.LogOutUseCase
import app.space.create.logout
import app.ui.list.ListItem
import app.ui.list.ViewModelBase
import app.usecase2.GetSpacesUseCase
import app.usecase2.InitialiseSpaceUseCase
import account.plan.GetSelectedAccountUseCase
import event.flow.ConsumableEventFlow
import grid.domain.account.GetAccountsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import la.unum.design.core.domain.entity.account.Account
import spaces.SpaceHeaderItem
import spaces.SpaceItem
import spaces.SpaceItemMapper

class CreateSpaceViewModel(
    private val analytics: AnalyticsManager,
    internal val logOutUseCase: LogOutUseCase,
    private val initialiseSpaceUseCase: InitialiseSpaceUseCase,
    private val spaceItemsFactory: SpaceItemMapper,
    private val getSelectedAccountUseCase: GetSelectedAccountUseCase,
    private val getAllAccountsUseCase: GetAccountsUseCase,
    private val getSpacesUseCase: GetSpacesUseCase
) : ViewModelBase() {

    /**
     * Completed is the only event this class sends; Dismissed is never sent here.
     */
    val events: ConsumableEventFlow<Event> = MutableConsumableEventFlow()
    /**
     * Set true when an action starts, and set back to false once it returns or its error handler
     * runs.
     */
    val loading: Flow<Boolean> = MutableStateFlow(false)

    /**
     * Stays null until the spaces flow first emits or fails.
     */
    val exitAction: Flow<ExitAction?> = MutableStateFlow(null)
    val selectedAccount: Flow<Account?> = MutableStateFlow(null)
    val spaces: Flow<List<ListItem>> = MutableStateFlow(emptyList())

    sealed class Action {
        object SubmitAction : Action()
        object CancelAction : Action()
    }

    sealed class Event {
        object Dismissed : Event()
        object Completed : Event()
    }

    init {

        runWithErrorHandling {
            // With only one account left, leaving this screen means logging out; otherwise it just closes
            getSpacesUseCase
                .getSpaces()
                .map {
                    // The emitted spaces value is ignored and only the account count decides: a
                    // count of 1 gives Logout, and a count of 2 gives Close.
                    if (getAllAccountsUseCase().count() == 1)
                        ExitAction.Logout
                    else
                        ExitAction.Close
                }
                .catch {
                    // A failure in the spaces flow or the account lookup falls back to Logout.
                    exitAction.update(ExitAction.Logout)
                }
                .collect {
                    exitAction.update(it)
                }
        }

        runWithErrorHandling {
            // When no account is found, selectedAccount stays null.
            getSelectedAccountUseCase.getSelectedAccount()?.let { account ->
                selectedAccount.update(account)
            }
        }
        runWithErrorHandling {
            // The header always comes first, which is why the other methods filter for SpaceItem
            // entries.
            spaces.update(
                listOf(SpaceHeaderItem) + spaceItemsFactory.toSpaceItems(null)
            )
        }
    }

    private suspend fun completeCreateSpaces() {
        // Keeps only the selected SpaceItems, mapped to their original configs; a null list value
        // sends Completed with no analytics and no initialisation.
        val selectedSpaces = spaces.value()?.filterIsInstance<SpaceItem>()
            ?.filter { it.isSelected }
            ?.map { it.original }
            ?: run {
                events.update(Event.Completed)
                return
            }

        // An empty selection still reports a space_count of 0 and then completes without creating
        // anything.
        analytics.trackEvent(
            "design_completed_create_space",
            mapOf(
                "space_types" to selectedSpaces.map { it.id },
                "space_count" to selectedSpaces.count(),
            )
        )

        // Only the final selected space is initialised with waitForSpace = true, so the
        // selection ends on the last one created. For example, with three spaces only index 2 is
        // selected.
        selectedSpaces.forEachIndexed { index, config ->
            val isLastSpace = (index == selectedSpaces.size - 1)

            // Calls are made in list order.
            initialiseSpaceUseCase.invoke(
                defaultGridConfig = config,
                waitForSpace = isLastSpace
            )
        }
        events.update(Event.Completed)
    }

    // Flips the selection of the tapped space; the other items keep theirs.
    fun updateSelected(item: SpaceItem) {
        spaces.value()?.map {
            // Matching is by itemId, so every SpaceItem that shares the tapped id is toggled.
            if (it is SpaceItem && it.itemId == item.itemId) it.copy(isSelected = !it.isSelected) else it
        }?.let { spaces.update(it) }
    }

    fun handleAction(action: Action) {
        // Loading is raised before the work is launched, so the UI shows it at once.
        loading.update(true)
        runWithErrorHandling(
            onError = { loading.update(false) }
        ) {
            when (action) {
                Action.SubmitAction -> {
                    completeCreateSpaces()
                }
                Action.CancelAction -> {
                    // Logout runs inside its own nested error handler.
                    runWithErrorHandling {
                        logout()
                    }
                }
            }
            // Only reached when the chosen branch returns normally; on an error, the onError
            // handler clears loading instead.
            loading.update(false)
        }
    }

    /**
     * Chosen in init: Logout when exactly one account remains or the lookup fails, Close
     * otherwise.
     */
    enum class ExitAction {
        Close,
        Logout
    }
}
