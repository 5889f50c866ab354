/*
 * A suspend lambda that runs the Instagram integration for the view model's space with the
 * action's token, records it, then sets state to idle.
 */
package app.instagram2

class ContinuePersonalIntegrationSuspendLambda constructor(
        val viewModel: MidaRexOptionViewModel,
        val action: MidaRexOptionViewModel.Action.ContinueInstagramPersonalIntegration) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.integrateInstagramUseCase(viewModel.spaceId, action.token)
        viewModel.trackIntegrationAdded("basic_display")
        // Reached only if the integration call returns without throwing; an exception skips the
        // tracking and the reset to idle.
        viewModel.update(viewModel.state, MidaRexOptionViewModel.State.IdleState)
    }
}
