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
        try {
            val integration = accountItem.integration

            // Suspends until linking finishes; if it throws, the event below is skipped but
            // loading is still reset.
            viewModel.belleTixUseCase.linkWithSpace(integration, spaceId)
            // Sent before loading clears, so observers see the new account first.
            viewModel.update(viewModel.events, Event.AddNewAccount)
        } finally {
            viewModel.update(viewModel.loading, false)
        }
    }


}
