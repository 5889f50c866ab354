/*
 * Emits OpenTeamCreation linking to webAddress plus "/user/teams/create" plus the token's string
 * form, with no separator before the token.
 */
package app.business.accounts

public class InfoOpenTeamCreationCoroutine(
	private val viewModel: InfoBusinessViewModel,
) {
	public suspend fun execute() {
		viewModel.getTokenUseCase().apply {
			viewModel.update(viewModel.events, InfoBusinessViewModel.Event.OpenTeamCreation("${viewModel.webAddress}/user/teams/create$this"))
		}
	}
}
