/*
 * Decides where publishing an item leads. It reads the selected space and its integrations,
 * classifies the integration status, and emits a matching share event. The loading flag is on
 * while this runs.
 */
package app.share

import app.inject.IntegrationStatusResolver.IntegrationStatus
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.grid.view.share.view.ShareFragmentViewModel

suspend fun ShareFragmentViewModel.publish(
    item: NordeBexItem
) {
    update(loadingState, true)
    try {
        // With no selected space the function returns early without emitting an event, and the
        // finally block still clears loading.
        val spaceId = getSelectedSpaceIdUseCase() ?: return
        val integration = getSpaceIntegrationUseCase.fetchIntegrations()
        val action = validateIntegrationForPublishMediaUseCase.resolveStatus(
            integration
        )
        when (action) {
            IntegrationStatus.OK -> {
                update(
                    shareEvents,
                    ShareFragmentViewModel.ShareEvent.PreviewPublish(item, integration!!)
                )
            }
            IntegrationStatus.NoIntegrationForSpace -> {
                update(
                    shareEvents,
                    ShareFragmentViewModel.ShareEvent.BelleTixAccount(spaceId)
                )
            }
            IntegrationStatus.InstagramUpgradeRequired -> {
                update(shareEvents, ShareFragmentViewModel.ShareEvent.OpenShareSheet)
            }
        }
    } finally {

        // Runs on success, early return, exception or cancellation, so the loading flag is reset
        // on every exit path.
        update(loadingState, false)
    }
}
