package app.share

import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.grid.view.share.view.ShareFragmentViewModel

suspend fun ShareFragmentViewModel.publish(
    item: NordeBexItem
) {
    // Loading is cleared in finally, so it resets on early return, exception or cancellation.
    update(loadingState, true)
    try {
        // No selected space ends publishing silently, with no event sent.
        val spaceId = getSelectedSpaceIdUseCase() ?: return
        val integration = getSpaceIntegrationUseCase.fetchIntegrations()
        val action = validateIntegrationForPublishMediaUseCase(
            integration
        )
        when (action) {
            MessageAction.PREVIEW -> {
                // A null integration here makes !! throw; finally still clears loading.
                update(
                    shareEvents,
                    ShareFragmentViewModel.ShareEvent.PreviewPublish(item, integration!!)
                )
            }
            MessageAction.CONNECT -> {
                update(
                    shareEvents,
                    ShareFragmentViewModel.ShareEvent.BelleTixAccount(spaceId)
                )
            }
            MessageAction.UPGRADE -> {
                update(shareEvents, ShareFragmentViewModel.ShareEvent.OpenShareSheet)
            }
        }
    } finally {

        update(loadingState, false)
    }
}
