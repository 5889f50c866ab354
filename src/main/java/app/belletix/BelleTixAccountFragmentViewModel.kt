/*
 * Exposes the sorted account list to the fragment. init binds connectivity, then collects the
 * sorter's flow and, on each emission, updates accounts, loading and hasAccounts together.
 */
package app.belletix

import app.auth2.ConnectionProvider
import app.integration.ConnectIntegrationUseCase
import app.ui.list.ListItem
import app.ui.list.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class BelleTixAccountFragmentViewModel(
    private val factory: BelleTixAccountSorter,
    val belleTixUseCase: ConnectIntegrationUseCase,
    connectivityStateFlow: ConnectionProvider,
) : ViewModelBase() {

    val accounts = MutableStateFlow<List<ListItem>>(listOf())
    val loading = MutableStateFlow(true)

    /**
     * Null until the first emission, so observers can tell an unknown state from an empty list;
     * after that it holds whether the list was non-empty.
     */
    val hasAccounts = MutableStateFlow<Boolean?>(null)

    val events = MutableConsumableEventFlow<Event>()

    init {
        bindNoInternetConnection(connectivityStateFlow)

        runWithErrorHandling {
            factory.observe().collect {
                update(accounts, it)
                update(loading, false)
                update(hasAccounts, it.isNotEmpty())
            }
        }
    }

    sealed class Event {
        object AddNewAccount : Event()
    }

}
