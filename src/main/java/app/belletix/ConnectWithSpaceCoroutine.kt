package app.belletix

import app.belletix.BelleTixAccountFragmentViewModel.Event
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountItem

class ConnectWithSpaceCoroutine(
    private val viewModel: BelleTixAccountFragmentViewModel,
    private val spaceId: String,
    private val accountItem: BelleTixAccountItem

) {


    suspend operator fun invoke() {
        viewModel.update(viewModel.loading, true)
        val integration = accountItem.integration

        // Suspends until linking finishes; if it throws, the event and loading reset below are
        // skipped.
        viewModel.belleTixUseCase.linkWithSpace(integration, spaceId)
        // Sent before loading clears, so observers see the new account first.
        viewModel.update(viewModel.events, Event.AddNewAccount)
        viewModel.update(viewModel.loading, false)
    }


}
