/*
 * Emits OpenTeamCreation for the switch screen, linking to webAddress followed by
 * "/user/teams/create" and then the token's string form, with nothing between them.
 */
package app.business.accounts

public class SwitchBusinessOpenTeamCreationCoroutine(
	private val viewModel: SwitchBusinessAccountViewModel,
) {
	public suspend fun execute() {
		viewModel.getTokenUseCase().apply {
			viewModel.update(viewModel.events, SwitchBusinessAccountViewModel.Event.OpenTeamCreation("${viewModel.webAddress}/user/teams/create$this"))
		}
	}
}
