/*
 * Receives each sorted item list for SwitchBusinessAccountViewModel and publishes it. It then
 * selects the first business account flagged mustBeSelected and closes the screen.
 */
package app.business.accounts

import app.ui.list.ListItem
import kotlinx.coroutines.flow.FlowCollector

public class SwitchAccountCollector(
	private val viewModel: SwitchBusinessAccountViewModel,
) : FlowCollector<List<ListItem>> {
	// Publishes the items and selects the first account that must be selected.
	override suspend fun emit(value: List<ListItem>) {
		viewModel.update(viewModel.accounts, value)
		// A list with no flagged business item selects nothing, and with several flagged items
		// only the first in list order is used.
		value.mapNotNull {
			if (it is BusinessAccountItem && it.mustBeSelected) {
				it.account
			} else {
				null
			}
		}.firstOrNull()?.let {
			viewModel.setSelectedAccountUseCase.selectAccount(it)
			viewModel.update(viewModel.events, SwitchBusinessAccountViewModel.Event.Dismissed)
			viewModel.createdBusinessAccountProvider.setAccountId(null)
		}
	}
}
