/*
 * Drives the business account switch screen. Items from BusinessAccountItemSorter.observe flow
 * through SwitchAccountCollector into accounts, and that collector may also select an account and
 * dismiss the screen. A paywall or team creation click runs a one-shot coroutine that fetches a
 * token and emits an event carrying a link built from webAddress. All of this work runs inside
 * runWithErrorHandling.
 */
package app.business.accounts

import account.plan.SelectAccountUseCase
import app.auth2.ConnectionProvider
import app.ui.list.ListItem
import app.ui.list.ViewModelBase
import event.flow.ConsumableEventFlow
import grid.domain.account.GetJwtTokenUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

public class SwitchBusinessAccountViewModel(
	private val factory: BusinessAccountItemSorter,
	public val setSelectedAccountUseCase: SelectAccountUseCase,
	public val createdBusinessAccountProvider: CreatedBusinessAccountProvider,
	connectivityStateFlow: ConnectionProvider,
	public val getTokenUseCase: GetJwtTokenUseCase,
	public val webAddress: String,
) : ViewModelBase() {

	public sealed class Event {
		public data class OpenPaywall(val link: String) : Event()
		public data class OpenTeamCreation(val link: String) : Event()
		public object Dismissed : Event()
	}

	public val events: ConsumableEventFlow<Event> = MutableConsumableEventFlow()

	/**
	 * Starts empty and holds the latest list the collector published, replaced whole on each
	 * emission.
	 */
	public val accounts: MutableStateFlow<List<ListItem>> = MutableStateFlow(emptyList())

	init {
		bindNoInternetConnection(connectivityStateFlow)
		runWithErrorHandling {
				factory.observe().collect(SwitchAccountCollector(viewModel = this@SwitchBusinessAccountViewModel)::emit)
		}
	}

	/**
	 * teamId is placed unchanged into the paywall link path.
	 */
	public fun onOpenPaywall(teamId: String) {
		runWithErrorHandling {
			SwitchBusinessOpenPaywallCoroutine(
				viewModel = this@SwitchBusinessAccountViewModel,
				teamId = teamId,
			).execute()
		}
	}

	public fun onCreateTeamClicked() {
		runWithErrorHandling {
			SwitchBusinessOpenTeamCreationCoroutine(viewModel = this@SwitchBusinessAccountViewModel).execute()
		}
	}

}
