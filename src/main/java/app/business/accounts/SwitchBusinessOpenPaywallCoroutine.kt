/*
 * Emits OpenPaywall linking to webAddress + "/team/" + teamId + "/membership/" + the token's
 * string form, so team t1 and token T give .../team/t1/membership/T.
 */
package app.business.accounts

public class SwitchBusinessOpenPaywallCoroutine(
	private val viewModel: SwitchBusinessAccountViewModel,
	private val teamId: String,
) {
	public suspend fun execute() {
		viewModel.getTokenUseCase().apply {
			viewModel.update(viewModel.events, SwitchBusinessAccountViewModel.Event.OpenPaywall("${viewModel.webAddress}/team/$teamId/membership/$this"))
		}
	}
}
