/*
 * Publishes the content item now or at the chosen scheduled instant, after resolving its space
 * integration, publish config and asset URI and validating them together. The loading flag is set
 * for the whole run and cleared in finally; a ValidationException's error becomes state, and any
 * other failure is rethrown.
 */
package app.publish4

import app.flow.parseUri
import java.time.ZoneId
import java.util.TimeZone

internal fun PublishPreviewViewModel.publish() = runWithErrorHandling {
    update(isLoading, true)
    try {
        val space = getSpaceIntegrationUseCase(contentItem.requireSpaceId())
            ?: throw IllegalStateException("No integration for space ${contentItem.spaceId}")
        val config = getPublishConfigUseCase(space.type)
        val uri = contentItem.assetURL?.parseUri() ?: throw IllegalStateException("Item without full res asset!")
        // Only validateAll is guarded; an exception from the publish use cases inside onSuccess
        // escapes directly.
        runCatching { validateAll(space, config, uri) }
            .onSuccess {
                if (isScheduled.value) {
                    analytics.trackEvent("publish_createPost_clicked_schedule_post", mapOf("type" to "auto-posts"))
                    publishScheduleUseCase(
                        contentItem,
                        space,
                        date.value
                            .atZone(ZoneId.of(TimeZone.getDefault().id))
                            .toInstant()
                    )
                } else {
                    analytics.trackEvent("publish_schedulePreview_clicked_publishNow", null)
                    publishNowUseCase(contentItem, space)
                }
                validationErrors.update(PublishPreviewViewModel.ValidationError.InvalidState)
            }
            .onFailure { (it as? PublishPreviewViewModel.ValidationException)?.error?.let { error -> validationErrors.update(error) } ?: throw it }
    } finally {
        update(isLoading, false)
    }
}
