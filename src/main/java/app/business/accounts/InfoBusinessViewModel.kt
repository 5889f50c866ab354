/*
 * Backs a business account info screen. At creation it watches the provider's account id through
 * InfoAccountCollector, which selects the matching account and emits Dismissed. A create-team
 * click builds a team creation link through InfoOpenTeamCreationCoroutine. Both jobs run inside
 * runWithErrorHandling and report results only through events.
 */
package app.business.accounts

import account.plan.SelectAccountUseCase
import app.auth2.ConnectionProvider
import app.ui.list.ViewModelBase
import event.flow.ConsumableEventFlow
import grid.domain.account.GetAccountsUseCase
import grid.domain.account.GetJwtTokenUseCase
import kotlinx.coroutines.flow.collect

public class InfoBusinessViewModel(
	public val setSelectedAccountUseCase: SelectAccountUseCase,
	public val createdBusinessAccountProvider: CreatedBusinessAccountProvider,
	public val getAllAccountsUseCase: GetAccountsUseCase,
	public val webAddress: String,
	public val getTokenUseCase: GetJwtTokenUseCase,
	connectivityStateFlow: ConnectionProvider,
) : ViewModelBase() {

	public sealed class Event {
		public object Dismissed : Event()
		public data class OpenTeamCreation(val link: String) : Event()
	}

	public val events: ConsumableEventFlow<Event> = MutableConsumableEventFlow()

	init {
		bindNoInternetConnection(connectivityStateFlow)
		runWithErrorHandling {
				// Each emitted id, null included, goes to the collector, which ignores any id that
				// matches no account.
				createdBusinessAccountProvider.accountId.collect(InfoAccountCollector(this@InfoBusinessViewModel)::emit)
		}
	}

	public fun onCreateTeamClicked() {
		runWithErrorHandling {
			InfoOpenTeamCreationCoroutine(this@InfoBusinessViewModel).execute()
		}
	}
}
