package app.business.accounts

import kotlinx.coroutines.flow.FlowCollector

public class InfoAccountCollector(
	private val viewModel: InfoBusinessViewModel,
) : FlowCollector<String?> {
	// Selects the account whose id the provider reports and closes the screen.
	override suspend fun emit(value: String?) {
		// If no account matches the reported id, nothing is selected and the screen stays open.
		viewModel.getAllAccountsUseCase(true).firstOrNull { it.id == value }
			?.let {
				viewModel.setSelectedAccountUseCase.selectAccount(it)
				// The reported id is cleared only after selection succeeds.
				viewModel.createdBusinessAccountProvider.setAccountId(null)
				viewModel.update(viewModel.events, InfoBusinessViewModel.Event.Dismissed)
			}
	}
}
